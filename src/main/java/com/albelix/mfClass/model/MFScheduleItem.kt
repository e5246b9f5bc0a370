/*
 * Parses one session or reservation from JSON into an immutable item and formats its times for
 * lists. fromJson is lenient. Missing strings, objects and flags become null, missing categories
 * become an empty list, and unknown booking or event status names fall back to Unknown or null.
 * Times are parsed as UTC and shown in the session site's time zone, or the device's when the site
 * has none.
 */
package com.albelix.mfClass.model

import android.content.Context
import com.albelix.utils.AppDateHelper
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** One scheduled session (or a member's reservation of one) as the server sends it. */
class MFScheduleItem(
    val id: String?,
    val eventId: String?,
    val title: String?,
    val description: String?,
    val startTime: Date?,
    val endTime: Date?,
    val durationMinutes: Int?,
    val site: Site?,
    val subSite: Named?,
    val categories: List<Named>,
    val levels: Named?,
    val leader: Named?,
    val userStatusMsg: String?,
    val imageURL: String?,
    val timeSlotId: String?,
    val programId: String?,
    /** Open, Full, Booked, Waitlisted or InBasket, from the member's point of view. */
    val status: String?,
    val price: Double?,
    val scheduleButtons: List<MFEventScheduleButtons>?,
    val isShowAddToCal: Boolean?,
    val isShowShare: Boolean?,
    val isShowFavourite: Boolean?,
    /** Reservation side (My Bookings): the booking's kind, status, the event's status and the reservation. */
    val bookingType: String? = null,
    val bookingStatus: BookingStatus = BookingStatus.None,
    val bookingStatusDisplayShortName: String? = null,
    val eventStatus: EventStatus? = null,
    val detailNavigationAvailable: Boolean? = null,
    val reservation: Reservation? = null,
) {
    /**
     * timeZone comes from TimeZone.getTimeZone, which gives GMT rather than null for an ID it does
     * not recognise.
     */
    class Site(val name: String?, val timeZone: TimeZone?)

    /**
     * Each field is null when its key is absent from the reservation object.
     */
    class Reservation(
        val attended: Boolean?,
        val isBadgeConfigFromServer: Boolean?,
        val v2ReservationDetailStatus: String?,
        val sessionStatus: SessionStatus?,
    )

    /**
     * A status label with its colours, kept as the server's strings.
     */
    class SessionStatus(val label: String?, val newStyleInfo: StyleInfo?)

    class StyleInfo(val bgColor: String?, val textColor: String?, val borderColor: String?)

    /** "HH:mm - HH:mm" in the site's time zone, as a bookings card shows it. */
    fun getTimeForBookingsList(context: Context): String =
        listOf(startTime, endTime).filterNotNull().joinToString(" - ") { formatTimeForList(context, it) }

    /**
     * An id and name pair used for the sub-site, categories, levels and leader; either part may be
     * null.
     */
    class Named(val id: String?, val name: String?)

    /**
     * Whole minutes, e.g. 90 gives "90 min" with no conversion to hours. It is null when the
     * server sent no duration.
     */
    val durationToDisplay: String?
        get() = durationMinutes?.let { "$it min" }

    /** The instructor, shown as the row's second line. */
    fun getSecondaryName(): String? = leader?.name

    /** "HH:mm" of [date] in the site's time zone (the device's when the site has none); "" for no date. */
    fun formatTimeForList(context: Context, date: Date?): String {
        // getTimeForBookingsList filters out nulls before calling, so this guard only matters for
        // other callers.
        if (date == null) return ""
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and its zone
        // is set per item.
        val f = SimpleDateFormat("HH:mm", Locale.getDefault())
        // E.g. a 17:30 UTC start at a site in Europe/London during summer time shows 18:30.
        f.timeZone = site?.timeZone ?: TimeZone.getDefault()
        return f.format(date)
    }

    companion object {
        fun fromJson(o: JSONObject): MFScheduleItem {
            // Reads a nested {id, name} object; gives null when the key is absent or does not hold
            // an object.
            fun named(key: String) = o.optJSONObject(key)?.let { Named(it.optStringOrNull("id"), it.optStringOrNull("name")) }
            // When this is null, categories maps over 0 until 0 and gives an empty list. So cats!!
            // below only runs when cats is set.
            val cats = o.optJSONArray("categories")
            // Unlike categories, a missing scheduleButtons array leaves the list null, not empty.
            // One entry without url makes the whole parse throw.
            val buttons = o.optJSONArray("scheduleButtons")
            // Numbers and flags are read with has() and then getInt, getDouble or getBoolean. A
            // key that is present but holds JSON null, e.g. "price": null, throws JSONException
            // instead of giving null.
            return MFScheduleItem(
                id = o.optStringOrNull("id"),
                eventId = o.optStringOrNull("eventId"),
                title = o.optStringOrNull("title"),
                description = o.optStringOrNull("description"),
                startTime = o.optStringOrNull("startTime")?.let { AppDateHelper.parseUtcTimestamp(it) },
                endTime = o.optStringOrNull("endTime")?.let { AppDateHelper.parseUtcTimestamp(it) },
                durationMinutes = if (o.has("durationMinutes")) o.getInt("durationMinutes") else null,
                site = o.optJSONObject("site")?.let { s ->
                    Site(s.optStringOrNull("name"), s.optStringOrNull("timeZone")?.let { TimeZone.getTimeZone(it) })
                },
                subSite = named("subSite"),
                categories = (0 until (cats?.length() ?: 0)).map { i ->
                    cats!!.getJSONObject(i).let { Named(it.optStringOrNull("id"), it.optStringOrNull("name")) }
                },
                levels = named("levels"),
                leader = named("leader"),
                userStatusMsg = o.optStringOrNull("userStatusMsg"),
                imageURL = o.optStringOrNull("imageURL"),
                timeSlotId = o.optStringOrNull("timeSlotId"),
                programId = o.optStringOrNull("programId"),
                status = o.optStringOrNull("status"),
                price = if (o.has("price")) o.getDouble("price") else null,
                scheduleButtons = buttons?.let { (0 until it.length()).map { i -> MFEventScheduleButtons.fromJson(it.getJSONObject(i)) } },
                isShowAddToCal = if (o.has("isShowAddToCal")) o.getBoolean("isShowAddToCal") else null,
                isShowShare = if (o.has("isShowShare")) o.getBoolean("isShowShare") else null,
                isShowFavourite = if (o.has("isShowFavourite")) o.getBoolean("isShowFavourite") else null,
                bookingType = o.optStringOrNull("bookingType"),
                bookingStatus = BookingStatus.from(o.optStringOrNull("bookingStatus")),
                bookingStatusDisplayShortName = o.optStringOrNull("bookingStatusDisplayShortName"),
                eventStatus = o.optStringOrNull("eventStatus")?.let { s -> EventStatus.values().firstOrNull { it.name == s } },
                detailNavigationAvailable = if (o.has("detailNavigationAvailable")) o.getBoolean("detailNavigationAvailable") else null,
                reservation = o.optJSONObject("reservation")?.let { r ->
                    Reservation(
                        attended = if (r.has("attended")) r.getBoolean("attended") else null,
                        isBadgeConfigFromServer = if (r.has("isBadgeConfigFromServer")) r.getBoolean("isBadgeConfigFromServer") else null,
                        v2ReservationDetailStatus = r.optStringOrNull("v2ReservationDetailStatus"),
                        sessionStatus = r.optJSONObject("sessionStatus")?.let { s ->
                            SessionStatus(s.optStringOrNull("label"), s.optJSONObject("newStyleInfo")?.let {
                                // Colour strings are passed through unparsed. An absent
                                // newStyleInfo leaves the status without style info.
                                StyleInfo(it.optStringOrNull("bgColor"), it.optStringOrNull("textColor"), it.optStringOrNull("borderColor"))
                            })
                        },
                    )
                },
            )
        }
    }
}
