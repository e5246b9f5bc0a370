/*
 * Declares four continuation-taking calls: a session detail by slot reference, prices from a
 * string map, a payment status, and running one schedule button with an extra string. Each returns
 * either a value or a suspension marker.
 */
package com.albelix.v2.sessionDetail.repository;

import com.albelix.mfClass.model.MFEventScheduleButtons;
import com.albelix.v2.sessions.actions.PaymentStatusRequest;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface SessionDetailRepository {

    Object fetchSessionDetail_gIAlu_s(String slotRef, Continuation continuation);

    Object fetchPriceForSession_gIAlu_s(Map<String, String> map, Continuation continuation);

    Object fetchPaymentStatus_gIAlu_s(PaymentStatusRequest paymentStatusRequest, Continuation continuation);

    Object executeScheduleButtonAction_0E7RQCE(MFEventScheduleButtons button, String str, Continuation continuation);
}
