/*
 * Loads the member's bookings off the main thread and turns them into cards. Upcoming and
 * waitlisted ones go through BookingCardsLoader; past ones are fetched for the module's past date
 * range and sorted before mapping. Both calls return Result, so a failed fetch reaches the caller
 * as a failure rather than a thrown exception.
 */
package com.albelix.v2.mybookings.repository

import android.content.Context
import cards.CardItem
import com.albelix.mfClass.model.MFScheduleItem
import com.albelix.module.MFBookingModule
import com.albelix.v2.mybookings.data.BookingCardFactory
import com.albelix.v2.mybookings.data.BookingDateRanges
import com.albelix.v2.mybookings.data.BookingsFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The upcoming bookings and the waitlisted ones, as cards. */
class BookingsResult(val upcoming: List<CardItem>, val waiting: List<CardItem>)

/** The member's bookings on the server, as cards. */
class BookingRepository(val context: Context) {

    /** Soonest first; the past list shows the latest first. */
    val bookingComparator: Comparator<MFScheduleItem> = compareBy { it.startTime }

    suspend fun loadUpcomingAndWaiting(bookingModule: MFBookingModule?): Result<BookingsResult> =
        withContext(Dispatchers.IO) { BookingCardsLoader(bookingModule, this@BookingRepository).load() }

    suspend fun loadPast(bookingModule: MFBookingModule?): Result<List<CardItem>> = withContext(Dispatchers.IO) {
        val (startDate, endDate) = BookingDateRanges.pastRange(bookingModule)
        // Only a successful fetch is sorted and mapped; a failure passes through map unchanged.
        BookingsFetcher.fetchReservations(startDate, endDate).map { items ->
            items.sortedWith(bookingComparator.reversed()).map { BookingCardFactory.toCard(context, it) }
        }
    }
}
