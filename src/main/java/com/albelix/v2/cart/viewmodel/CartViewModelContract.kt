/*
 * Declares the view model's surface for the basket screen: read-only StateFlows for screen state,
 * a SharedFlow of one-off UI events, and the calls the screen and its effects make. The state
 * flows always hold a current value for the screen to render.
 */
package com.albelix.v2.cart.viewmodel

import android.app.Activity
import android.content.Intent
import carteffects.CartUiEvent
import carteffects.PaymentOutcomeEvent
import cartmodel.CartItem
import com.albelix.utils.GrantAction
import com.albelix.v2.cart.actions.ScheduleAlert
import com.albelix.v2.sessions.actions.PaymentFlowRequest
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** What the basket screen and its effects read and call. */
interface CartViewModelContract {
    val isLoading: StateFlow<Boolean>
    val loadError: StateFlow<String?>
    val items: StateFlow<List<CartItem>>
    val totalFormatted: StateFlow<String>
    val payButtonLabel: StateFlow<String>
    val actionOverlayVisible: StateFlow<Boolean>
    val scheduleButtonAlert: StateFlow<ScheduleAlert?>
    val uiEffects: SharedFlow<CartUiEvent>
    val licenseUserMessage: StateFlow<Pair<String, String>?>
    fun processGrantAction(activity: Activity, grantAction: GrantAction)
    fun requestLicenseCheck(activity: Activity, licence: String, contextId: String?)
    fun onRemoveClicked(item: CartItem)
    fun onSessionDetailClick(item: CartItem)
    /**
     * Takes the raw result data from the payment activity, which may be null.
     */
    fun onPaymentActivityResult(data: Intent?)
    fun onPaymentFlowResult(payload: PaymentFlowRequest, outcome: PaymentOutcomeEvent?)
}
