/*
 * Sends the given body unchanged to a server-supplied URL and method, then parses the reply into a
 * PaymentResult.
 */
package requests

import api.ApiListener
import api.ApiRequest
import payment.PaymentResult

/** Runs a schedule button's request (its URL, method and body); [result] is the server's answer. */
class ActionRequest(
    url: String,
    method: String,
    private val body: String?,
    private val listener: ApiListener<ActionRequest>,
) : ApiRequest(url, method) {
    override val bodyText: String? get() = body

    /**
     * Parsed again on every read.
     */
    val result: PaymentResult get() = PaymentResult.fromJson(responseJson())

    fun execute() = dispatch(this, listener)
}
