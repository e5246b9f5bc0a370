/*
 * Supports My Bookings with the day ranges it asks for, a fetch of reservations for a range, and a
 * card adjustment. Ranges are worked out from the current time in the module's zone.
 * fetchReservations starts no coroutine or dispatcher of its own, and it turns an ApiError into a
 * MyBookingsRequestException that carries the response.
 */
package com.albelix.v2.mybookings.data

import api.ApiRequest
import cards.CardItem
import com.albelix.mfClass.model.MFScheduleItem
import com.albelix.module.MFBookingModule
import errors.ApiError
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A status chip's colours (ARGB). */
data class ColorPalette(val background: Int, val text: Int, val border: Int)

/** The date ranges My Bookings asks for, as yyyy-MM-dd in the module's zone (London when none). */
object BookingDateRanges {
    /** Days ahead of today that the upcoming list covers, and days back that the past list covers. */
    const val DAYS = 60

    fun upcomingRange(module: MFBookingModule?): Pair<String, String> = range(module, 0, DAYS)

    fun pastRange(module: MFBookingModule?): Pair<String, String> = range(module, -DAYS, -1)

    /**
     * Upcoming uses offsets 0 and 60, which covers today through 60 days ahead (61 days). Past
     * uses -60 and -1, which ends yesterday, so the two ranges never share a day.
     */
    private fun range(module: MFBookingModule?, from: Int, to: Int): Pair<String, String> {
        val zone = TimeZone.getTimeZone(module?.timezone ?: "Europe/London")
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = zone }
        // Each call starts from the current instant in the zone, so the day is the zone's local
        // date rather than the device's.
        fun day(offset: Int): String = format.format(Calendar.getInstance(zone).apply { time = Date(); add(Calendar.DAY_OF_YEAR, offset) }.time)
        return day(from) to day(to)
    }
}

/** GET /api/bookings: the member's reservations between two days. */
object BookingsFetcher {
    fun fetchReservations(startDate: String, endDate: String): Result<List<MFScheduleItem>> = try {
        val request = ApiRequest("/api/bookings")
        request.addParam("startDate", startDate)
        request.addParam("endDate", endDate)
        request.send()
        val items = request.responseArray()
        Result.success((0 until items.length()).map { MFScheduleItem.fromJson(items.getJSONObject(it)) })
    } catch (e: ApiError) {
        Result.failure(MyBookingsRequestException(e.response))
    }
}

/** An appointment's card: an appointment without a room names itself as one. */
object AppointmentCardMapper {
    /**
     * Only a blank subType is replaced; any value already set is kept.
     */
    fun toCard(item: MFScheduleItem, card: CardItem): CardItem = if (card.subType.isBlank()) card.copy(subType = "Appointment") else card
}
