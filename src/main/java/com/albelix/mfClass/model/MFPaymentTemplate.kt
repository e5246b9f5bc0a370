package com.albelix.mfClass.model

import com.albelix.module.WebModule
import org.json.JSONObject
import java.io.Serializable

/** What the server asks to be paid: the prompt, and the payment page ([webModule]) that takes the payment. */
class MFPaymentTemplate : Serializable {
    var proceedButton: String? = null
    var content: String? = null
    var event: String? = null
    var url: String? = null
    var ssoTemplate: String? = null
    var paymentMeta: String? = null
    var type: String? = null
    var webModule: WebModule? = null

    companion object {
        fun fromJson(o: JSONObject) = MFPaymentTemplate().apply {
            proceedButton = o.optStringOrNull("proceedButton")
            content = o.optStringOrNull("content")
            event = o.optStringOrNull("event")
            url = o.optStringOrNull("url")
            ssoTemplate = o.optStringOrNull("ssoTemplate")
            paymentMeta = o.optStringOrNull("paymentMeta")
            type = o.optStringOrNull("type")
            webModule = WebModule("payment", proceedButton, url)
        }
    }
}
