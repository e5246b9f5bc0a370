package com.albelix.v2.appointments.ui

import com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel

/**
 * Loads the slots of the given appointment type for the given number of calendar days.
 */
suspend fun loadSlotsRange(
    viewModel: AppointmentBookingViewModel,
    appointmentTypeId: String,
    numberOfCalendarDays: Int,
) {
    // The third argument is always false from this entry point.
    viewModel.loadSlotsForRange(appointmentTypeId, numberOfCalendarDays, false)
}
