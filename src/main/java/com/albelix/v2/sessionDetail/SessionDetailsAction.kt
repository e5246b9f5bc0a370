/*
 * Two sealed families for the session detail screen. SessionDetailsAction carries what the UI
 * sends up to the view model. SessionContentEvent, being a SessionDetailUiState, carries one-off
 * events back down through the same state type. A when over either family can list every case
 * without an else.
 */
package com.albelix.v2.sessionDetail

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailUiState
import payment.PaymentDialogState

/** What the detail screen asks of its view model. */
sealed class SessionDetailsAction {
    object LoadSessionDetails : SessionDetailsAction()
    object DismissScheduleButtonAlert : SessionDetailsAction()
    /**
     * A null message is allowed here, unlike in ShowSpotBookingMessage.
     */
    class UpdateLicenseMessage(val message: Pair<String, String>?) : SessionDetailsAction()
    class ScheduleButtonClicked(val button: MFEventScheduleButtons) : SessionDetailsAction()
}

/** Screen-level events of the detail's event family (keyboard, payment page, dialogs). */
sealed class SessionContentEvent : SessionDetailUiState() {
    object HideKeyboard : SessionContentEvent()
    class NavigateToPayment(val content: String?, val event: String?, val checkoutState: Any?) : SessionContentEvent()
    object AppointmentWebView : SessionContentEvent()
    object LicenseRevalidated : SessionContentEvent()
    class ShowCartDialog(val state: PaymentDialogState) : SessionContentEvent()
    class ShowSpotBookingMessage(val message: Pair<String, String>) : SessionContentEvent()
}
