/*
 * A ViewModelProvider factory that passes its four constructor values to a new MyBookingsViewModel
 * each time the provider asks for one.
 */
package com.albelix.v2.mybookings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.albelix.module.MFBookingModule
import com.albelix.v2.mybookings.repository.BookingRepository

/** Builds My Bookings' view model with what the activity reads from its intent. */
class BookingsViewModel(
    private val bookingRepository: BookingRepository,
    private val bookingModule: MFBookingModule?,
    private val recordAttendanceEventId: String?,
    private val scheduleDeeplinkType: String?,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever modelClass is passed, a MyBookingsViewModel is returned as
     * T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MyBookingsViewModel(bookingRepository, bookingModule, recordAttendanceEventId, scheduleDeeplinkType) as T
}
