package com.albelix.v2.sessionDetail.viewmodel

import com.albelix.v2.sessions.actions.PaymentFlowRequest
import com.albelix.v2.sessions.actions.PaymentStatusRequest

/**
 * Pairs the current session's id with the flow request's fields. No loader is toggled here.
 */
internal suspend fun SessionDetailsViewModel.paymentStatus(
    request: PaymentFlowRequest,
): Result<Any?> =
    repository.fetchPaymentStatus(
        PaymentStatusRequest(
            _ui.value.session.id,
            request.url,
            request.expression,
            request.ssoTemplate,
            request.paymentMeta,
            request.type,
        )
    )
