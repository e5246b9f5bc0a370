/*
 * Fetches reservations for the upcoming date range of the booking module, splits them into current
 * and waitlisted lists, sorts each list with the repository's comparator and turns both into
 * cards. The result is wrapped in a Result. A fetch failure is passed on unchanged, before any
 * item is looked at.
 */
package com.albelix.v2.mybookings.repository

import com.albelix.mfClass.model.BookingStatus
import com.albelix.mfClass.model.EventStatus
import com.albelix.mfClass.model.MFScheduleItem
import com.albelix.module.MFBookingModule
import com.albelix.v2.mybookings.data.BookingCardFactory
import com.albelix.v2.mybookings.data.BookingDateRanges
import com.albelix.v2.mybookings.data.BookingsFetcher

/**
 * Loads reservations for the upcoming range, splits them into current and waitlisted
 * entries, then maps both to presentable cards for the My Bookings list.
 */
class BookingCardsLoader(
    private val bookingModule: MFBookingModule?,
    private val repository: BookingRepository,
) {
    suspend fun load(): Result<BookingsResult> {
        val (startDate, endDate) = BookingDateRanges.upcomingRange(bookingModule)
        val result = BookingsFetcher.fetchReservations(startDate, endDate)
        result.exceptionOrNull()?.let { return Result.failure(it) }
        // A success with a null value is treated as no reservations, so both card lists come out
        // empty.
        val reservations = result.getOrNull() ?: ArrayList()

        val current = mutableListOf<MFScheduleItem>()
        val waitlisted = mutableListOf<MFScheduleItem>()
        for (item in reservations) {
            // Waitlist bookings, and waitlisted reservations of cancelled events, are listed separately
            val isWaitlisted = item.bookingStatus == BookingStatus.BookedWaiting || (
                item.reservation != null &&
                    item.reservation.v2ReservationDetailStatus?.trim()?.equals("WAITLISTED", ignoreCase = true) == true &&
                    item.eventStatus == EventStatus.CANCELLED
                )
            // An item with a reservation status of " waitlisted " and an event status of CANCELLED
            // goes here. The same status on an event that is not cancelled goes to current.
            if (isWaitlisted) {
                waitlisted.add(item)
            } else {
                current.add(item)
            }
        }

        // Each list is sorted on its own, so the comparator only orders items within their
        // section.
        current.sortWith(repository.bookingComparator)
        waitlisted.sortWith(repository.bookingComparator)

        // Both lists are mapped with the repository's context, and each card keeps its list's
        // sorted order.
        return Result.success(
            BookingsResult(
                current.map { BookingCardFactory.toCard(repository.context, it) },
                waitlisted.map { BookingCardFactory.toCard(repository.context, it) },
            )
        )
    }
}
