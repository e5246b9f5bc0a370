/*
 * A click either raises a confirmation alert or goes straight to run; confirming also goes to run.
 * run either parks the button for a licence check or sends it. The parked button is the only state
 * shared between calls, and onGranted or onCheckFailed is expected after a
 * RequestLicenseCheckAction. Every server answer, from a button or from a payment-status call,
 * goes through handle, which picks one SessionAction for it.
 */
package com.albelix.v2.sessions.actions

import com.albelix.mfClass.model.MFEventScheduleButtons
import errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.PaymentResult
import requests.ActionRequest

/**
 * Runs a session's schedule buttons for a view model: asks to confirm a button with an alert, holds
 * a button that needs a licence until the licence check grants it, runs the request, and turns the
 * answer into actions (feedback, payment flow, cart update, force logout). After a change it reloads
 * ([onReload], which refreshes the cart count too) and flags the list for refresh ([onFlagRefresh]).
 */
class ButtonActionProcessor(
    private val scope: CoroutineScope,
    private val onEvent: suspend (SessionAction) -> Unit,
    private val onReload: suspend () -> Unit,
    private val onFlagRefresh: () -> Unit,
    private val onCartCount: (String) -> Unit,
    private val execute: suspend (MFEventScheduleButtons) -> Result<Any?>,
    private val fetchPaymentStatus: suspend (PaymentFlowRequest) -> Result<Any?>,
) {
    /**
     * Holds at most one button; a later licensed click replaces it before the first is granted.
     */
    private var pendingLicenceButton: MFEventScheduleButtons? = null

    fun onScheduleButtonClicked(button: MFEventScheduleButtons) {
        scope.launch {
            val alertTitle = button.alertTitle
            // With an alert title the button does not run here and waits for
            // onConfirmScheduleButtonAction. A null alertMessage gives an empty message.
            if (alertTitle != null) onEvent(ShowScheduleButtonAlertAction(button, alertTitle, button.alertMessage.orEmpty()))
            else run(button)
        }
    }

    fun onConfirmScheduleButtonAction(button: MFEventScheduleButtons) {
        scope.launch { run(button) }
    }

    /** The licence check granted the held button: it runs now. */
    fun onGranted() {
        // The button is cleared before launching, so a repeated onGranted sends nothing.
        val button = pendingLicenceButton ?: return
        pendingLicenceButton = null
        scope.launch { send(button) }
    }

    fun onLicenseGrantAction(url: String) {
        scope.launch { onEvent(OpenAppLinkAction(url, true)) }
    }

    /** The licence check refused: the held button is dropped. */
    fun onCheckFailed() {
        pendingLicenceButton = null
    }

    fun onPaymentFlowResult(payload: PaymentFlowRequest) {
        scope.launch { handle(fetchPaymentStatus(payload).map { it as PaymentResult }) }
    }

    private suspend fun run(button: MFEventScheduleButtons) {
        val licence = button.licence
        if (licence != null) {
            pendingLicenceButton = button
            onEvent(RequestLicenseCheckAction(licence, button.title))
        } else {
            send(button)
        }
    }

    private suspend fun send(button: MFEventScheduleButtons) = handle(execute(button).map { (it as ActionRequest).result })

    private suspend fun handle(result: Result<PaymentResult>) {
        result.onSuccess { r ->
            val template = r.paymentTemplate
            // Order matters: a payment template wins even when success is false, and a failed
            // answer shows its message whatever its feedback setting.
            when {
                template != null -> onEvent(OpenPaymentFlowAction(r))
                !r.success -> onEvent(ShowInfoMessageAction(r.title.orEmpty(), r.message.orEmpty()))
                r.successFeedback == MFEventScheduleButtons.SuccessFeedback.ShowOkButton ->
                    onEvent(ShowInfoMessageAction(r.title.orEmpty(), r.message.orEmpty()))
                // The success animation is the screens' overlay for an updated booking or basket.
                r.successFeedback == MFEventScheduleButtons.SuccessFeedback.ShowSuccessAnimation -> onEvent(CartUpdatedAction)
                else -> onEvent(ShowSuccessToastAction(r.message ?: r.title.orEmpty()))
            }
            // Only a successful answer without a template triggers a refresh. A payment flow waits
            // for its status call, which comes back through handle.
            if (template == null && r.success) {
                onFlagRefresh()
                onReload()
            }
        }.onFailure { e ->
            val error = e as? ApiError
            val grant = error?.grantAction
            when {
                // Force logout is checked before a grant action, so an error carrying both logs
                // out. An error that is not an ApiError shows the title Error with its message or
                // the default text.
                error?.requiresForceLogout == true -> onEvent(RequestForceLogoutAction(error.title, error.description))
                grant != null -> onEvent(RequestProcessGrantAction(grant))
                else -> onEvent(ShowInfoMessageAction(error?.title ?: "Error", e.message ?: "Something went wrong."))
            }
        }
    }
}
