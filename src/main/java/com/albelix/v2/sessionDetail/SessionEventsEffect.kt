/*
 * Collects the detail view model's events for as long as the calling coroutine runs, handing each
 * to a detail-kind SessionEventCollector that writes to the given Compose states, shows toasts,
 * navigates or launches payment.
 */
package com.albelix.v2.sessionDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import payment.PaymentFlowResponse

suspend fun SessionEventsEffect(
    viewModel: SessionDetailsViewModel,
    activity: Activity?,
    context: Context,
    paymentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    navController: NavHostController,
    actionInfoState: MutableState<Pair<String?, String?>?>,
    successOverlayState: MutableState<Boolean>,
    pendingPaymentState: MutableState<PaymentFlowResponse?>,
) {
    // collect suspends until the flow completes or the coroutine is cancelled; events are handled
    // one at a time in order, so a slow handler holds back later ones.
    viewModel.events.collect(
        SessionEventCollector(
            activity,
            context,
            paymentLauncher,
            navController,
            viewModel,
            actionInfoState,
            successOverlayState,
            pendingPaymentState
        )
    )
}
