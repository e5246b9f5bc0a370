/*
 * Defines what a sessions screen reads and calls on its view model. It exposes state flows for the
 * list, loading, selection, cart count and alerts, and a one-shot event flow for navigation and
 * links. It also declares actions for list buttons, payment and license checks. Several actions
 * have empty default bodies, so an implementation overrides only the ones it supports.
 */
package com.albelix.v2.sessions.viewmodel

import android.app.Activity
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.utils.GrantAction
import com.albelix.v2.sessionDetail.viewmodel.ScheduleButtonAlertUiState
import com.albelix.v2.sessions.actions.PaymentFlowRequest
import com.albelix.v2.sessions.model.SessionListItemPresentable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import state.SessionState

interface SessionsViewModelContract {

    val currentSessions: StateFlow<List<SessionListItemPresentable>>

    val state: StateFlow<SessionState>

    val showLoader: StateFlow<Boolean>

    val isLoading: Boolean

    val moduleName: String

    val isLicensed: Boolean

    val currentSelectedId: StateFlow<Int>

    fun getListButtonStatus(item: SessionListItemPresentable): ListButtonStatus

    fun onListButtonClicked(item: SessionListItemPresentable)

    fun getSessionById(eventId: String): SessionListItemPresentable?

    /** One-shot UI effects (navigation, app links). */
    val listEvents: SharedFlow<SessionUiEvent>

    fun setCurrentSelectedId(id: Int)
    /**
     * Returns Any, so callers must know the implementation's actual result type.
     */
    suspend fun getSessions(loadMore: Boolean): Any

    fun cartCountProgramIdHint(): String

    // --- Payment / purchase flow -------------------------------------------------------
    fun onConfirmScheduleButtonAction(button: MFEventScheduleButtons) {}
    val scheduleButtonAlert: StateFlow<ScheduleButtonAlertUiState?>
    val cartItemCount: StateFlow<Int>
    /**
     * These default bodies do nothing, so a view model that skips the override silently ignores
     * the call.
     */
    fun clearScheduleButtonAlert() {}
    fun processGrantAction(activity: Activity, grantAction: GrantAction) {}
    fun onPaymentFlowResult(payload: PaymentFlowRequest) {}

    /**
     * This has no default, so every implementation must supply it, and loadCartItems below depends
     * on it.
     */
    fun refreshCartCount(programId: String?)

    /** Refreshes the basket of [programId] (its count) when a screen comes back. */
    fun loadCartItems(programId: String?) = refreshCartCount(programId)

    // --- License flow ------------------------------------------------------------------
    val licenseUserMessage: StateFlow<Pair<String, String>?>

    fun requestLicenseCheck(activity: Activity, licence: String, featureName: String?) {}

    fun clearLicenseUserMessage() {}
}
