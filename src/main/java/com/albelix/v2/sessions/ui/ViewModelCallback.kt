/*
 * Turns single-argument callbacks into view-model calls, with the index fixed at construction
 * choosing the cast and the target. Index 0 builds a PaymentFlowRequest from an ActivityResult's
 * extras. Indices 1 and 2 pass an Int to setCurrentSelectedId. Index 3 and any other index pass a
 * String to refreshCartCount, which is called only when the view model is a SessionsViewModel.
 */
package com.albelix.v2.sessions.ui

import androidx.activity.result.ActivityResult
import com.albelix.v2.sessions.actions.PaymentFlowRequest
import com.albelix.v2.sessions.viewmodel.SessionsViewModel
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

class ViewModelCallback(private val viewModel: SessionsViewModelContract, private val index: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> { // payment flow result
                // A value of the wrong type throws ClassCastException, and a result with no Intent
                // yields a request whose fields are all null.
                val res = value as ActivityResult
                val data = res.data
                viewModel.onPaymentFlowResult(
                    PaymentFlowRequest(
                        type = data?.getStringExtra("type"),
                        url = data?.getStringExtra("url"),
                        expression = data?.getStringExtra("expr"),
                        ssoTemplate = data?.getStringExtra("ssoTemplate"),
                        paymentMeta = data?.getStringExtra("paymentMeta")
                    )
                )
            }
            1 -> {
                val id = value as Int
                viewModel.setCurrentSelectedId(id)
            }
            2 -> {
                val id = value as Int
                viewModel.setCurrentSelectedId(id)
            }
            3 -> { // refreshCartCount
                val moduleId = value as String
                (viewModel as? SessionsViewModel)?.refreshCartCount(moduleId)
            }
            else -> {
                val moduleId = value as String
                (viewModel as? SessionsViewModel)?.refreshCartCount(moduleId)
            }
        }
    }
}
