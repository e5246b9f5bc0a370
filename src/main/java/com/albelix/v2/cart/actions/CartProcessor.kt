/*
 * Turns basket button taps into server requests and then into cart actions. A tap enters through
 * onScheduleButtonClicked, which first asks for confirmation when the button has an alert title.
 * Both the confirmed path and the direct path reach run, which either parks the button for a
 * licence check or sends it at once. onLicenceGranted sends the parked button and
 * onLicenceCheckFailed drops it. Every request runs on the IO dispatcher through call, with
 * onScheduleButtonActionChange switched on and off around it, and every failure is handled by
 * fail.
 */
package com.albelix.v2.cart.actions

import android.content.Context
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.v2.appointments.repository.ActionCallback
import com.albelix.v2.appointments.repository.PaymentStatusCallback
import carteffects.PaymentOutcomeEvent
import com.albelix.v2.sessions.actions.PaymentFlowRequest
import errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import payment.PaymentResult
import requests.ActionRequest
import requests.PaymentStatusApiRequest

/**
 * Runs the basket's buttons (remove an item, pay): an alert to confirm first, a licence check to
 * pass first, then the request, whose answer becomes cart actions. A change reloads the basket
 * ([onRefreshCart]) and tells the sessions ([onNotifySchedule]); a paid payment leads to My Bookings.
 */
class CartProcessor(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onScheduleButtonActionChange: (Boolean) -> Unit,
    private val onShowLoaderChange: (Boolean, String?) -> Unit,
    private val onCartAction: suspend (CartAction) -> Unit,
    private val onRefreshCart: () -> Unit,
    private val onRetryCart: () -> Unit,
    private val onNotifySchedule: () -> Unit,
) {
    /** Set while the payment page is open: the basket reloads when the screen comes back. */
    var pendingRefresh = false
    /**
     * Only one button is parked at a time, so a second licence-gated tap before the answer
     * replaces the first.
     */
    private var pendingLicenceButton: MFEventScheduleButtons? = null

    fun onScheduleButtonClicked(button: MFEventScheduleButtons) {
        scope.launch {
            when {
                // Only alertTitle decides: a button with a message but no title runs at once.
                button.alertTitle != null -> onCartAction(ScheduleAlert(button.alertTitle, button.alertMessage, button))
                else -> run(button)
            }
        }
    }

    fun onConfirmScheduleButtonAction(button: MFEventScheduleButtons) {
        scope.launch { run(button) }
    }

    fun onLicenceGranted() {
        // Returns when nothing is parked, and the button is cleared before launching, so a
        // repeated grant sends it only once.
        val button = pendingLicenceButton ?: return
        pendingLicenceButton = null
        scope.launch { send(button) }
    }

    fun onLicenceCheckFailed() {
        pendingLicenceButton = null
    }

    fun flushRefresh() = onRefreshCart()

    fun onPaymentFlowResult(payload: PaymentFlowRequest, outcome: PaymentOutcomeEvent?) {
        // Cleared at once because a successful result here reloads the basket itself through
        // onRefreshCart.
        pendingRefresh = false
        scope.launch {
            onScheduleButtonActionChange(true)
            val result = call<PaymentResult> { cont ->
                PaymentStatusApiRequest(PaymentStatusCallback(cont, 5)).apply {
                    body = JSONObject().put("url", payload.url).put("ssoTemplate", payload.ssoTemplate)
                        .put("paymentMeta", payload.paymentMeta).put("eventId", "")
                        .put("result", JSONObject().put("expression", payload.expression).put("type", payload.type))
                }.execute()
            }
            // The busy flag goes off before the result is examined, on success and failure alike.
            onScheduleButtonActionChange(false)
            result.onSuccess { r ->
                if (r.paid) {
                    // Texts from the outcome event take precedence over the server's: a null
                    // successTitle falls back to r.title.
                    onCartAction(ShowMessageAction(true, outcome?.successTitle ?: r.title, outcome?.successMessage ?: r.message))
                    // The sessions are told before navigating away, and only for a paid result.
                    onNotifySchedule()
                    onCartAction(NavigateToMyBookings.INSTANCE)
                } else {
                    onCartAction(ShowMessageAction(false, outcome?.failureTitle ?: r.title, outcome?.failureMessage ?: r.message))
                }
                // Runs after either branch of the success path, but not after a failure.
                onRefreshCart()
            }.onFailure { fail(it) }
        }
    }

    private suspend fun run(button: MFEventScheduleButtons) {
        val licence = button.licence
        // A licence sends the button through LicenseCheckAction, and the request itself waits for
        // onLicenceGranted.
        if (licence != null) {
            pendingLicenceButton = button
            onCartAction(LicenseCheckAction(licence, button.title))
        } else {
            send(button)
        }
    }

    private suspend fun send(button: MFEventScheduleButtons) {
        onScheduleButtonActionChange(true)
        val result = call<ActionRequest> { cont ->
            ActionRequest(button.url, button.method, button.bodyString, ActionCallback(cont, 6)).execute()
        }.map { it.result }
        onScheduleButtonActionChange(false)
        result.onSuccess { r ->
            when {
                // A payment template wins over success and failure: the payment page opens, and
                // the basket reloads when the screen comes back.
                r.paymentTemplate != null -> {
                    pendingRefresh = true
                    onCartAction(PaymentResponseAction(r))
                }
                // A refusal only shows information, with no reload and no notification.
                !r.success -> onCartAction(ShowInfoAction(r.title, r.message))
                else -> {
                    onCartAction(
                        when (r.successFeedback) {
                            MFEventScheduleButtons.SuccessFeedback.ShowOkButton -> ShowMessageAction(true, r.title, r.message)
                            MFEventScheduleButtons.SuccessFeedback.ShowSuccessAnimation -> RefreshAction
                            else -> ShowErrorAction(r.message)
                        }
                    )
                    // Only the fully successful branch notifies the sessions and reloads the
                    // basket.
                    onNotifySchedule()
                    onRefreshCart()
                }
            }
        }.onFailure { fail(it) }
    }

    private suspend fun fail(e: Throwable) {
        val error = e as? ApiError
        val grant = error?.grantAction
        // A forced logout outranks a grant action, which outranks the plain message. An error that
        // is not an ApiError gets the title "Error" and its own message.
        when {
            error?.requiresForceLogout == true -> onCartAction(LogoutAction(error.title, error.description))
            grant != null -> onCartAction(GrantActionRequest(grant))
            else -> onCartAction(ShowInfoAction(error?.title ?: "Error", e.message))
        }
    }

    /**
     * start hooks the continuation into a request callback. runCatching turns the exception
     * resumed into it into Result.failure, so callers branch on a Result instead of catching.
     */
    private suspend fun <T> call(start: (kotlinx.coroutines.CancellableContinuation<T>) -> Unit): Result<T> =
        withContext(Dispatchers.IO) { runCatching { suspendCancellableCoroutine<T> { cont -> start(cont) } } }
}
