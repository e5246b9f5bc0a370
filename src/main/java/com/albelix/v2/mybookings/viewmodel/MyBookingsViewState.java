package com.albelix.v2.mybookings.viewmodel;

import kotlinx.coroutines.flow.c8_2;

/**
 * Interface representing the UI state for the My Bookings screen.
 */
public interface MyBookingsViewState {
    /**
     * Upcoming and past requests report failure through separate members, apart from getLoadError.
     */
    c8_2 getLists();

    c8_2 getLoadError();

    c8_2 isLoading();

    c8_2 isPastLoading();

    c8_2 getHasLoadedPast();

    c8_2 getUpcomingRequestFailed();

    c8_2 getPastRequestFailed();
}
