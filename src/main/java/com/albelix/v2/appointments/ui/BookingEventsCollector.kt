/*
 * Turns each booking event from the view model into UI. A success event raises the caller-owned
 * overlay flag and acknowledges it. Submitted and cooldown events each open a popup notification
 * on the given activity, built from the event's own title, message and button text, color and
 * underline setting.
 */
package com.albelix.v2.appointments.ui

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel

/**
 * Collects [AppointmentBookingViewModel.bookingUiEvents] and shows the matching UI
 * for each booking event.
 */
suspend fun collectBookingEvents(
    viewModel: AppointmentBookingViewModel,
    activity: Activity,
    showBookingSuccessOverlayDelegate: MutableState<Boolean>
) {
    viewModel.bookingUiEvents.collect { event ->
        when (event) {
            is AppointmentBookingUiEvent.ShowBookingSuccess -> {
                // This only raises the flag; nothing in this function sets it back to false.
                showBookingSuccessOverlayDelegate.value = true
                // The view model is told the success was handled only after the overlay flag has
                // been set.
                viewModel.onBookingSuccessShown()
            }

            is AppointmentBookingUiEvent.ShowSubmitted -> {
                // The primary tap callback is empty, so pressing the popup's button starts no
                // further booking action here.
                val alertActions = MFAAlertActions(
                    primaryText = event.primaryButtonText,
                    primaryBlueColor = event.primaryButtonColor,
                    showUnderline = event.showUnderline,
                    onPrimaryTap = {}
                )
                NotificationCenter.showPopupNotification(
                    context = activity,
                    actions = alertActions,
                    title = event.title,
                    message = event.message
                )
            }

            is AppointmentBookingUiEvent.ShowCooldown -> {
                // The cooldown popup is built the same way as the submitted popup; all of its text
                // and styling come from the event.
                val alertActions = MFAAlertActions(
                    primaryText = event.primaryButtonText,
                    primaryBlueColor = event.primaryButtonColor,
                    showUnderline = event.showUnderline,
                    onPrimaryTap = {}
                )
                NotificationCenter.showPopupNotification(
                    context = activity,
                    actions = alertActions,
                    title = event.title,
                    message = event.message
                )
            }
        }
    }
}
