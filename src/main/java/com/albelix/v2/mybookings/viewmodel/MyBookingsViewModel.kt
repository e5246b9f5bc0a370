/*
 * Backs the bookings screen. It loads upcoming and waiting bookings through the repository at
 * start and on every refresh, and loads past bookings only when tab 1 is first selected. Results
 * go into one BookingListsState flow, and each load replaces only its own lists, while separate
 * flows expose loading, error and per-request failure state. A past request made while another
 * load runs is held as pending and started right after the upcoming load finishes, in the same
 * coroutine. refresh() resets every flag so both lists can load again.
 */
package com.albelix.v2.mybookings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albelix.module.MFBookingModule
import com.albelix.utils.AppUtils
import com.albelix.v2.mybookings.repository.BookingRepository
import bookinglist.BookingListsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyBookingsViewModel(
    private val repository: BookingRepository,
    private val bookingModule: MFBookingModule?,
    private val eventIdFromDeepLink: String?,
    private val deepLinkType: String?,
) : ViewModel(), MyBookingsViewState {

    private val _lists = MutableStateFlow(BookingListsState())
    override val lists: StateFlow<BookingListsState> = _lists.asStateFlow()

    /**
     * Starts true because init immediately starts the upcoming load. Both loadUpcoming and
     * loadPast set it for the length of their request.
     */
    private val _isLoading = MutableStateFlow(true)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isPastLoading = MutableStateFlow(false)
    override val isPastLoading: StateFlow<Boolean> = _isPastLoading.asStateFlow()

    /**
     * Holds only the message of the latest failed load, since each load clears it when it starts.
     * The two per-request failure flags tell which list failed.
     */
    private val _loadError = MutableStateFlow<String?>(null)
    override val loadError: StateFlow<String?> = _loadError.asStateFlow()

    private val _upcomingRequestFailed = MutableStateFlow(false)
    override val upcomingRequestFailed: StateFlow<Boolean> = _upcomingRequestFailed.asStateFlow()

    private val _pastRequestFailed = MutableStateFlow(false)
    override val pastRequestFailed: StateFlow<Boolean> = _pastRequestFailed.asStateFlow()

    private val _hasLoadedPast = MutableStateFlow(false)
    override val hasLoadedPast: StateFlow<Boolean> = _hasLoadedPast.asStateFlow()

    // Set once upcoming and waiting bookings were loaded successfully
    private var upcomingLoaded = false

    // Past tab was requested while the upcoming load was still running
    private var pastLoadPending = false

    // The past load started by a tab selection; a refresh cancels it
    private var pastJob: Job? = null

    override fun onTabSelected(tab: Int) {
        if (tab != 1) return
        if (_hasLoadedPast.value) return
        // isLoading is also true during loadPast, so any running load only marks the request
        // pending. loadUpcoming starts it once it finishes.
        if (_isLoading.value) {
            pastLoadPending = true
            return
        }
        _isPastLoading.value = true
        // Kept in pastJob so refresh can cancel it. The finally block clears isPastLoading even
        // when the job is cancelled.
        pastJob = viewModelScope.launch {
            try {
                loadPast()
            } finally {
                _isPastLoading.value = false
            }
        }
    }

    fun refresh() {
        // Clearing these flags lets both lists load again, and lets the past tab trigger a new
        // request on its next selection. A past load still running would bring stale bookings.
        pastJob?.cancel()
        upcomingLoaded = false
        _hasLoadedPast.value = false
        pastLoadPending = false
        _isPastLoading.value = false
        _loadError.value = null
        _upcomingRequestFailed.value = false
        _pastRequestFailed.value = false
        viewModelScope.launch {
            // Clearing the lists inside the coroutine, before the request, leaves the screen empty
            // while upcoming bookings reload.
            _lists.value = BookingListsState()
            loadUpcoming(forceRefresh = true)
        }
    }

    private suspend fun loadUpcoming(forceRefresh: Boolean) {
        // refresh passes forceRefresh = true, so it always reloads even after an earlier success.
        if (upcomingLoaded && !forceRefresh) return
        _isLoading.value = true
        _loadError.value = null
        _upcomingRequestFailed.value = false
        // Success replaces only upcoming and waiting and keeps past. Failure empties those two
        // lists and stores the message, or the exception's toString when the message is null.
        repository.loadUpcomingAndWaiting(bookingModule)
            .onSuccess { result ->
                _lists.value = _lists.value.copy(upcoming = result.upcoming, waiting = result.waiting)
                upcomingLoaded = true
                _upcomingRequestFailed.value = false
            }.onFailure { e ->
                _loadError.value = e.message ?: e.toString()
                _lists.value = _lists.value.copy(upcoming = emptyList(), waiting = emptyList())
                _upcomingRequestFailed.value = true
            }
        _isLoading.value = false
        // Example: init starts the upcoming load and the user opens tab 1, which sets
        // pastLoadPending. When the upcoming request ends, with success or failure, isLoading goes
        // false and the past load runs here with isPastLoading set.
        if (pastLoadPending && !_hasLoadedPast.value) {
            pastLoadPending = false
            _isPastLoading.value = true
            try {
                loadPast()
            } finally {
                _isPastLoading.value = false
            }
        }
    }

    suspend fun loadPast() {
        // After a successful load this returns at once until refresh clears hasLoadedPast. A
        // failed load leaves the flag false, so the next tab selection tries again.
        if (_hasLoadedPast.value) return
        _isLoading.value = true
        _loadError.value = null
        _pastRequestFailed.value = false
        repository.loadPast(bookingModule)
            .onSuccess { past ->
                _lists.value = _lists.value.copy(past = past)
                _hasLoadedPast.value = true
                _pastRequestFailed.value = false
            }.onFailure { e ->
                _loadError.value = e.message ?: e.toString()
                _lists.value = _lists.value.copy(past = emptyList())
                _pastRequestFailed.value = true
            }
        _isLoading.value = false
    }

    override fun reloadSessions() = refresh()

    /** Back on screen: a session changed elsewhere (a booking, a payment) reloads the lists. */
    override fun onResume() {
        // The shared flag is cleared before refresh, so each time it is set it causes one reload.
        if (AppUtils.instance.refreshSessions) {
            AppUtils.instance.refreshSessions = false
            refresh()
        }
    }

    /** Nothing is held while the screen is away. */
    override fun onPause() {}

    init {
        refresh()
    }
}
