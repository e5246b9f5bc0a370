/*
 * UI event that carries a payment result to the consumer of session UI events.
 */
package com.albelix.v2.sessions.viewmodel

import payment.PaymentResult

data class OpenPaymentFlow(
    val response: PaymentResult
) : SessionUiEvent()
