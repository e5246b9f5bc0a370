/*
 * Unit tests of AppDateHelper: UTC timestamps parsed and formatted both ways, digits under a
 * non-Latin default locale, day boundaries in a named zone, London day offsets and short day-month
 * labels.
 */
package com.albelix.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.Locale

class AppDateHelperTest {

    @Test
    fun utcTimestampsParseAndFormatBothWays() {
        val d = AppDateHelper.parseUtcTimestamp("2026-03-01T10:15:30.250Z")!!
        assertEquals(1772360130250L, d.time)
        assertEquals("2026-03-01T10:15:30.250Z", AppDateHelper.formatUtcMillis(d))
        // The no-millis form leaves out the fraction.
        assertEquals("2026-03-01T10:15:30Z", AppDateHelper.formatUtcNoMillis(d))
        // Text without the T, seconds and zone is rejected with null rather than an exception.
        assertNull(AppDateHelper.parseUtcTimestamp("2026-03-01 10:15"))
    }

    @Test
    fun timestampsKeepLatinDigitsUnderAnArabicLocale() {
        val d = AppDateHelper.parseUtcTimestamp("2026-03-01T10:15:30.250Z")!!
        val locale = Locale.getDefault()
        // The default locale is JVM-wide, so the finally block restores it for later tests.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            assertEquals("2026-03-01T10:15:30.250Z", AppDateHelper.formatUtcMillis(d))
            assertEquals("2026-03-01T10:15:30Z", AppDateHelper.formatUtcNoMillis(d))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun dayBoundariesAreTakenInTheGivenZone() {
        val noonUtc = AppDateHelper.parseUtcTimestamp("2026-06-15T12:00:00.000Z")!!
        // In June, London is one hour ahead of UTC. So local end of day, 23:59:59.999, is
        // 22:59:59.999Z, and local midnight two days earlier is 23:00Z on the day before that.
        assertEquals("2026-06-15T22:59:59.999Z", AppDateHelper.formatUtcMillis(AppDateHelper.endOfDay(noonUtc, "Europe/London")))
        assertEquals("2026-06-12T23:00:00.000Z", AppDateHelper.formatUtcMillis(AppDateHelper.startOfDayPlusDays(noonUtc, -2, "Europe/London")))
    }

    @Test
    fun londonOffsetIsStartOfDayExceptToday() {
        val tomorrow = AppDateHelper.londonDateOffset(1)
        // Any day but today is local midnight, while today carries the current time of day.
        assertTrue(tomorrow, Regex("""\d{4}-\d\d-\d\dT00:00:00\.000([+-]\d\d:\d\d|Z)""").matches(tomorrow))
        val today = AppDateHelper.londonDateOffset(0)
        assertTrue(today, Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}([+-]\d\d:\d\d|Z)""").matches(today))
    }

    @Test
    fun monthDayDropsLeadingZeroAndKeepsUnparsableInput() {
        assertEquals("5 Jun", AppDateHelper.formatMonthDay("2026-06-05T09:00:00Z", false))
        assertEquals("15 Dec 2026", AppDateHelper.formatMonthDay("2026-12-15", true))
        assertEquals("", AppDateHelper.formatMonthDay(null, true))
        assertEquals("tomorrow", AppDateHelper.formatMonthDay("tomorrow", false))
    }
}
