/*
 * A SessionDetailUiState variant that carries the PaymentResult for opening the payment flow.
 */
package com.albelix.v2.sessionDetail.viewmodel

import payment.PaymentResult

data class OpenPaymentFlow(
    val response: PaymentResult
) : SessionDetailUiState()
