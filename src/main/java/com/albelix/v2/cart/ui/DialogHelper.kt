/*
 * Builds the basket's Android dialogs and the intent that opens the payment web page. showDialog
 * shows an alert whose only way out is its OK button. createPaymentIntent packs the payment
 * template and its web module as Parcels extras for SSOActivityWebView.
 */
package com.albelix.v2.cart.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.albelix.module.WebModule
import com.albelix.myfitapplib.SSOActivityWebView
import org.parceler.Parcels
import payment.PaymentResult

/** The basket's message dialogs. */
enum class DialogType { SuccessAcknowledgment, ErrorReloadBasket, LicenseUserMessage }

object DialogHelper {
    /** A title and message with one OK button, which runs [onAction]. */
    fun showDialog(activity: Activity, type: DialogType, title: String?, message: String?, onAction: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAction() }
            .show()
    }

    /** The payment page of [response]'s template, or null when it has none. */
    fun createPaymentIntent(context: Context, response: PaymentResult): Intent? {
        val template = response.paymentTemplate ?: return null
        return Intent(context, SSOActivityWebView::class.java).apply {
            putExtra("paymentTemplate", Parcels.wrap(template))
            putExtra("isFromPayment", true)
            // Passing WebModule explicitly makes Parceler wrap the module as that type.
            putExtra("Module_PARCEL_KEY", Parcels.wrap(WebModule::class.java, template.webModule))
        }
    }
}
