/*
 * Builds a payment status request from the incoming flow request plus the view model's selected
 * event id, then returns the repository's result as is.
 */
package com.albelix.v2.sessions.viewmodel

import com.albelix.v2.sessions.actions.PaymentFlowRequest
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import payment.PaymentResult

class FetchPaymentStatus(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke(request: PaymentFlowRequest): Result<PaymentResult> {
        // Only eventId is taken from view model state; every other field is copied from the
        // request.
        val status = PaymentStatusRequest(
            eventId = viewModel.selectedActionEventId,
            url = request.url,
            expression = request.expression,
            ssoTemplate = request.ssoTemplate,
            paymentMeta = request.paymentMeta,
            type = request.type
        )
        return viewModel.repository.fetchPaymentStatus(status)
    }
}
