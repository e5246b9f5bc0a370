/*
 * Forwards each booking error message from the view model to the given snackbar host, one message
 * at a time.
 */
package com.albelix.v2.appointments.ui

import androidx.compose.material3.SnackbarHostState

import com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel

/**
 * Shows each message of [AppointmentBookingViewModel.bookingApiErrorMessages] in a snackbar.
 */
suspend fun collectBookingErrorMessages(
    viewModel: AppointmentBookingViewModel,
    snackbarHostState: SnackbarHostState
) {
    // showSnackbar suspends until the snackbar is dismissed, so each message is shown only after
    // the previous one has closed.
    viewModel.bookingApiErrorMessages.collect { message ->
        snackbarHostState.showSnackbar(message)
    }
}
