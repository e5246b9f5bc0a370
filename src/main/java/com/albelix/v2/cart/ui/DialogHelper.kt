package com.albelix.v2.cart.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.albelix.module.WebModule
import com.albelix.myfitapplib.SSOActivityWebView
import com.albelix.v2.cart.viewmodel.CartViewModel
import com.albelix.v2.cart.viewmodel.CartViewModel2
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
            putExtra("Module_PARCEL_KEY", Parcels.wrap(WebModule::class.java, template.webModule))
        }
    }
}

/** A dialog button's action on the basket: 1 acknowledge, 2 reload, 3 confirm the alert, 4 dismiss it, 5 clear the licence message. */
class ViewModelAction(private val vm: CartViewModel2, private val variant: Int) : () -> Unit {
    override fun invoke() {
        val cart = vm as CartViewModel
        when (variant) {
            1 -> cart.processPendingRefresh()
            2 -> cart.loadCart(true)
            3 -> cart.confirmScheduleButtonAction()
            4 -> cart.dismissScheduleButtonAlert()
            5 -> cart.clearLicenseUserMessage()
        }
    }
}
