/*
 * Adapts one (Any) -> Unit callback into view model calls, and the argument's type must match what
 * kind expects.
 */
package com.albelix.v2.sessionDetail

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessions.actions.PaymentFlowRequest

// kind 0 handles a payment flow result, any other kind a schedule button click
class SessionActionHandler(
    val viewModel: SessionDetailsViewModel,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // A value of the wrong type throws ClassCastException here, as does the
                // schedule-button cast below.
                val payload = value as ActivityResult
                val result: Intent? = payload.data
                // When the result carries no intent, all five fields are null; otherwise each
                // comes from the matching string extra and is null if absent.
                val response = PaymentFlowRequest(
                    result?.getStringExtra("type"),
                    result?.getStringExtra("url"),
                    result?.getStringExtra("expr"),
                    result?.getStringExtra("ssoTemplate"),
                    result?.getStringExtra("paymentMeta")
                )
                viewModel.onPaymentFlowResult(
                    response,
                )
            }
            else -> {
                viewModel.onScheduleButtonClicked(value as MFEventScheduleButtons)
            }
        }
    }
}
