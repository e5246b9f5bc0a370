/*
 * Collects the view model's listEvents flow and hands every event to one SessionEventCollector.
 * That collector is built from the navigation controller, the activity and context, the payment
 * launcher and three state holders. The call suspends for as long as the collection runs, so the
 * coroutine that calls it stays busy until the flow completes or is cancelled.
 */
package com.albelix.v2.sessions.ui

import payment.PaymentFlowResponse

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.albelix.v2.sessionDetail.SessionEventCollector
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract
import android.content.Intent

suspend fun SessionEventsCollector(
    viewModel: SessionsViewModelContract,
    navController: NavHostController,
    activity: Activity,
    context: Context,
    paymentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    actionInfoMessage: MutableState<Pair<String?, String?>?>,
    showSuccessAnimationOverlay: MutableState<Boolean>,
    pendingPaymentResponse: MutableState<PaymentFlowResponse?>
) {
    // The state holders are shared objects, so what the collector writes to them reaches any UI
    // that reads the same holders.
    viewModel.listEvents.collect(SessionEventCollector(
        navController,
        activity, context,
        paymentLauncher,
        viewModel,
        actionInfoMessage,
        showSuccessAnimationOverlay,
        pendingPaymentResponse
    ))
}
