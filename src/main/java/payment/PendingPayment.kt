package payment

import com.albelix.mfClass.model.MFPaymentTemplate

/** A payment waiting for the member to confirm before the payment page opens. */
data class PendingPayment(val paymentTemplate: MFPaymentTemplate?, val title: String, val message: String)

/** The detail's name for a pending payment. */
typealias PaymentDialogState = PendingPayment

/** The collector's name for a payment flow answer. */
typealias PaymentFlowResponse = PaymentResult
