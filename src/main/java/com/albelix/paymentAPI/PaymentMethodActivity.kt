/*
 * Shows a payment template's content with a Close button. Close returns the template's type, url,
 * ssoTemplate and paymentMeta as RESULT_OK extras. createIntent passes the template as a
 * Serializable extra; subclasses may override template() to read it another way, as
 * SSOActivityWebView does.
 */
package com.albelix.paymentAPI

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albelix.mfClass.model.MFPaymentTemplate

/**
 * Stand-in for the payment provider's checkout page (billing cannot be had here): it shows what is to
 * be paid and hands the payment's reference back when closed. It takes no payment; whether the
 * payment went through is the server's answer to the payment-status call, which is unpaid unless a
 * test marked the payment paid on the stub server.
 */
open class PaymentMethodActivity : ComponentActivity() {
    /**
     * Throws when the extra is missing or is not an MFPaymentTemplate. It is called once, in
     * onCreate.
     */
    protected open fun template() = intent.getSerializableExtra(EXTRA_TEMPLATE) as MFPaymentTemplate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setContent so the composable captures one template instead of reading the
        // intent on each recomposition.
        val template = template()
        setContent {
            Column(Modifier.padding(24.dp)) {
                Text(template.content.orEmpty())
                // RESULT_OK is set whenever Close is pressed. Leaving with Back gives
                // RESULT_CANCELED and no extras.
                Button(onClick = {
                    setResult(RESULT_OK, Intent()
                        .putExtra("type", template.type)
                        .putExtra("url", template.url)
                        .putExtra("ssoTemplate", template.ssoTemplate)
                        .putExtra("paymentMeta", template.paymentMeta))
                    finish()
                }) { Text("Close") }
            }
        }
    }

    companion object {
        private const val EXTRA_TEMPLATE = "template"

        @JvmStatic
        fun createIntent(activity: Activity, template: MFPaymentTemplate): Intent =
            Intent(activity, PaymentMethodActivity::class.java).putExtra(EXTRA_TEMPLATE, template)
    }
}
