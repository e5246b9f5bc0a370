/*
 * Unit tests of BookingCardFactory: which card style a booking gets, how colour hex is read, how
 * the duration reads, and how the day, its suffix and the time follow the site's time zone. item()
 * builds an MFScheduleItem from a start instant, a length in minutes and a site zone, so each test
 * changes only the fields it checks. reservation() builds the reservation, with the badge flag set
 * exactly when badge text is given.
 */
package com.albelix.v2.mybookings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cards.AttendedCard
import cards.BookedCard
import cards.CancelledCard
import cards.StatusCard
import com.albelix.mfClass.model.BookingStatus
import com.albelix.mfClass.model.EventStatus
import com.albelix.mfClass.model.MFScheduleItem
import com.albelix.v2.mybookings.data.BookingCardFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BookingCardRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun item(
        startUtc: Long = 1781262000000L, // 2026-06-12 11:00 UTC
        minutes: Long = 45,
        zone: String = "Europe/London",
        status: BookingStatus = BookingStatus.Confirmed,
        eventStatus: EventStatus? = EventStatus.ACTIVE,
        reservation: MFScheduleItem.Reservation? = null,
    ) = MFScheduleItem(
        "S", "S", "Yoga", null, Date(startUtc), Date(startUtc + minutes * 60_000), minutes.toInt(),
        MFScheduleItem.Site("Stevenson Building", TimeZone.getTimeZone(zone)), MFScheduleItem.Named(null, "Studio 1"),
        emptyList(), null, null, null, null, "S", "P", null, null, null, null, null, null,
        bookingStatus = status, eventStatus = eventStatus, reservation = reservation,
    )

    private fun reservation(attended: Boolean?, badge: String?, bg: String? = null) =
        MFScheduleItem.Reservation(attended, badge != null, null, badge?.let { MFScheduleItem.SessionStatus(it, MFScheduleItem.StyleInfo(bg, null, null)) })

    @Test
    fun statusFollowsServerBadgeThenAttendanceThenCancellationThenBooking() {
        // Attended is true here too, so the badge winning shows that it outranks attendance.
        val badge = BookingCardFactory.toCard(context, item(reservation = reservation(true, "Checked in", "#112233"))).style
        assertTrue(badge is StatusCard)
        assertEquals("Checked in", badge.displayStatus)
        // The six-digit background gains an opaque FF alpha.
        assertEquals(0xFF112233.toInt(), badge.background)
        // Without a badge, attendance decides.
        assertTrue(BookingCardFactory.toCard(context, item(reservation = reservation(true, null))).style is AttendedCard)
        // No reservation and a cancelled event give the cancelled style even though the booking is
        // confirmed.
        assertTrue(BookingCardFactory.toCard(context, item(eventStatus = EventStatus.CANCELLED)).style is CancelledCard)
        val booked = BookingCardFactory.toCard(context, item()).style
        assertTrue(booked is BookedCard)
        assertEquals("Booked", booked.displayStatus)
    }

    @Test
    fun colourHexIsReadWithOrWithoutHash() {
        assertEquals(0xFFFF0000.toInt(), BookingCardFactory.parseColorHex(" #FF0000 "))
        assertEquals(0xFF00FF00.toInt(), BookingCardFactory.parseColorHex("00FF00"))
        // Text that is not hex gives null, and so does null.
        assertNull(BookingCardFactory.parseColorHex("zz"))
        assertNull(BookingCardFactory.parseColorHex(null))
    }

    @Test
    fun durationCountsWholeMinutesInTheSingularOrPlural() {
        assertEquals("1 min", BookingCardFactory.toCard(context, item(minutes = 1)).duration)
        assertEquals("45 mins", BookingCardFactory.toCard(context, item(minutes = 45)).duration)
    }

    @Test
    fun dayAndSuffixAreTakenInTheSitesZone() {
        // 2026-06-11 23:30 UTC is the 12th in London and still the 11th in New York.
        val late = 1781220600000L
        val london = BookingCardFactory.toCard(context, item(startUtc = late))
        assertEquals("12" to "th", london.day to london.daySuffix)
        // The 45-minute default runs from 00:30 to 01:15 in London.
        assertEquals("00:30 - 01:15", london.time)
        val newYork = BookingCardFactory.toCard(context, item(startUtc = late, zone = "America/New_York"))
        assertEquals("11" to "th", newYork.day to newYork.daySuffix)
        val suffixes = listOf(1, 2, 3, 21, 22, 23).map { d ->
            BookingCardFactory.toCard(context, item(startUtc = 1780272000000L + (d - 1) * 86_400_000L)).daySuffix
        }
        assertEquals(listOf("st", "nd", "rd", "st", "nd", "rd"), suffixes)
    }
}
