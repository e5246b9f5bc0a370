/*
 * The contract between the My Bookings screen and its view model: state flows the screen collects
 * for its lists, loading and failure flags, plus the calls it makes on reload, tab change and
 * lifecycle resume or pause.
 */
package com.albelix.v2.mybookings.viewmodel

import bookinglist.BookingListsState
import kotlinx.coroutines.flow.StateFlow

/** What the My Bookings screen reads and calls. */
interface MyBookingsViewState {
    /** Upcoming and past requests report failure through separate members, apart from loadError. */
    val lists: StateFlow<BookingListsState>
    val loadError: StateFlow<String?>
    val isLoading: StateFlow<Boolean>
    val isPastLoading: StateFlow<Boolean>
    val hasLoadedPast: StateFlow<Boolean>
    val upcomingRequestFailed: StateFlow<Boolean>
    val pastRequestFailed: StateFlow<Boolean>
    fun reloadSessions()
    fun onTabSelected(tab: Int)
    fun onResume()
    fun onPause()
}
