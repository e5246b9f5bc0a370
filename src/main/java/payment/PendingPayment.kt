package payment

import com.albelix.mfClass.model.MFPaymentTemplate

/** A payment waiting for the member to confirm before the payment page opens. */
data class PendingPayment(val paymentTemplate: MFPaymentTemplate?, val title: String, val message: String)
