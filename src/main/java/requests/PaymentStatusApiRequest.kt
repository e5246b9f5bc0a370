/*
 * Posts a JSON body that callers can replace, and reports to the listener through dispatch.
 */
package requests

import api.ApiListener
import api.ApiRequest
import org.json.JSONObject

/** Asks whether a payment went through: POST /api/payment/status with [body]. */
class PaymentStatusApiRequest(
    private val listener: ApiListener<PaymentStatusApiRequest>,
) : ApiRequest("/api/payment/status", "POST") {
    var body: JSONObject = JSONObject()
    /**
     * Serialized each time it is read, so it reflects body as it is at that moment.
     */
    override val bodyText: String get() = body.toString()

    fun execute() = dispatch(this, listener)
}
