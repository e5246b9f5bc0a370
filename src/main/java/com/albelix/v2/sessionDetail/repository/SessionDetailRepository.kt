/*
 * The suspend contract the session detail uses for its server calls. Every call returns Result, so
 * callers check for success or failure instead of catching.
 */
package com.albelix.v2.sessionDetail.repository

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.v2.sessionDetail.model.SessionPriceModel
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import com.albelix.v2.sessions.actions.SessionActionResult
import com.albelix.v2.sessions.model.SessionListItemPresentable
import requests.ActionRequest

/** A session's detail, prices, schedule-button actions and payment status on the server. */
interface SessionDetailRepository {
    suspend fun fetchSessionDetail(eventId: String): Result<SessionListItemPresentable>
    suspend fun fetchPriceForSession(bodyParams: Map<String, String>): Result<List<SessionPriceModel>>
    /**
     * programId may be null; the button's own url, method and body describe the request.
     */
    suspend fun executeScheduleButtonAction(buttons: MFEventScheduleButtons, programId: String?): Result<ActionRequest>
    suspend fun fetchPaymentStatus(payload: PaymentStatusRequest): Result<SessionActionResult>
}
