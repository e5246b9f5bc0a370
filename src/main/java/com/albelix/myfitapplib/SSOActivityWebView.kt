/*
 * Reuses PaymentMethodActivity's page and result, but reads its template from a Parceler-wrapped
 * extra rather than a Serializable one.
 */
package com.albelix.myfitapplib

import com.albelix.mfClass.model.MFPaymentTemplate
import com.albelix.paymentAPI.PaymentMethodActivity
import org.parceler.Parcels

/**
 * The single-sign-on payment page, a stand-in like [PaymentMethodActivity] (billing cannot be had
 * here): it gets its template Parcels-wrapped under "paymentTemplate" and hands the payment's
 * reference back; the server answers whether it was paid.
 */
class SSOActivityWebView : PaymentMethodActivity() {
    /**
     * The caller must put the wrapped template under this same key.
     */
    override fun template(): MFPaymentTemplate = Parcels.unwrap(intent.getParcelableExtra("paymentTemplate"))
}
