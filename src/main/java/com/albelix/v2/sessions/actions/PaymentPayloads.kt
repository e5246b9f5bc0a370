package com.albelix.v2.sessions.actions

/** The answer of a schedule-button action or a payment-status call (one type under its other name). */
typealias SessionActionResult = payment.PaymentResult

/** What the payment page handed back when it closed. */
data class PaymentFlowRequest(
    val type: String?,
    val url: String?,
    val expression: String?,
    val ssoTemplate: String?,
    val paymentMeta: String?,
)

/** The body of the payment-status call for one event. */
data class PaymentStatusRequest(
    val eventId: String,
    val url: String?,
    val expression: String?,
    val ssoTemplate: String?,
    val paymentMeta: String?,
    val type: String?,
)
