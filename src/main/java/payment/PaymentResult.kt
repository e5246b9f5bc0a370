/*
 * Decodes the server's action or payment-status answer from JSON into a value object that the UI
 * reads.
 */
package payment

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.mfClass.model.MFPaymentTemplate
import com.albelix.mfClass.model.optStringOrNull
import org.json.JSONObject

/**
 * The server's answer to a schedule-button action or a payment-status call: success and its feedback,
 * a title and message to show, and the payment flow to open when [paymentTemplate] is set.
 */
data class PaymentResult(
    val success: Boolean,
    val paid: Boolean,
    val title: String?,
    val message: String?,
    val successFeedback: MFEventScheduleButtons.SuccessFeedback?,
    val paymentTemplate: MFPaymentTemplate?,
    val cartCount: Int?,
) {
    companion object {
        /**
         * A missing success counts as true and a missing paid as false. An unknown successFeedback
         * name makes valueOf throw IllegalArgumentException. cartCount is null only when the key
         * is absent, and a non-numeric value makes getInt throw JSONException.
         */
        fun fromJson(o: JSONObject) = PaymentResult(
            success = o.optBoolean("success", true),
            paid = o.optBoolean("paid", false),
            title = o.optStringOrNull("title"),
            message = o.optStringOrNull("message"),
            successFeedback = o.optStringOrNull("successFeedback")?.let { MFEventScheduleButtons.SuccessFeedback.valueOf(it) },
            paymentTemplate = o.optJSONObject("paymentTemplate")?.let { MFPaymentTemplate.fromJson(it) },
            cartCount = if (o.has("cartCount")) o.getInt("cartCount") else null,
        )
    }
}
