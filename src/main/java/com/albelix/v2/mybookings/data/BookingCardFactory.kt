/*
 * Turns one schedule item into a CardItem for the bookings list. Items without a start time become
 * a status-only card whose date, time, duration and location fields are empty. Timed items get
 * date parts in the site's time zone, a rounded-up duration, location subtitles and a status
 * style. That style is chosen in priority order: server badge config with a label, then
 * attendance, then a cancelled event, then the booking status, each coloured from a theme palette.
 * Both paths then stamp the booking type, and appointment items are passed on to
 * AppointmentCardMapper for their final form.
 */
package com.albelix.v2.mybookings.data

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import com.albelix.mfClass.model.BookingStatus
import com.albelix.mfClass.model.EventStatus
import com.albelix.mfClass.model.MFScheduleItem
import com.albelix.uofgsport.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import cards.AttendedCard
import cards.BookedCard
import cards.BookedWaitingCard
import cards.BookingType
import cards.CancelledCard
import cards.CardItem
import cards.StatusCard
import apptheme.ThemeProvider

object BookingCardFactory {

    /**
     * Trims the input and removes one leading '#'. Null, blank or a lone '#' give null. Only one
     * '#' is removed, so "##ff0000" becomes "##ff0000" again after re-prefixing and fails to
     * parse.
     */
    @JvmStatic
    fun parseColorHex(s: String?): Int? {
        val hex = s?.trim()?.removePrefix("#").orEmpty()
        if (hex.isEmpty()) return null
        // Color.parseColor throws IllegalArgumentException for strings not in #RRGGBB or #AARRGGBB
        // form. For example, "#ff00" returns null here, so callers can supply their own colour
        // with ?:.
        return try {
            Color.parseColor("#$hex")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun toCard(context: Context, item: MFScheduleItem): CardItem {

        // Resolved once, before either branch, so that the same booking type is applied to both
        // timed and untimed cards at the end.
        val bookingType = BookingType.from(item.bookingType)
        val startTime = item.startTime

        val card = if (startTime == null) {
            // No start time: card without date, time or location, only the status label
            val theme = ThemeProvider.theme
            // Same colours as the grey palette used for unbooked timed items, with background and
            // border set to the same light tint.
            val pendingPalette = ColorPalette(
                background = ComposeColor(theme.tintAndShade.lightTint()).toArgb(),
                text = ComposeColor(theme.primary.dark()).toArgb(),
                border = ComposeColor(theme.tintAndShade.lightTint()).toArgb(),
            )
            // Unlike the timed path, the backend short name is not trimmed here, so a
            // whitespace-only name is shown as it is; only null falls back to the unknown label.
            val pendingLabel = item.bookingStatusDisplayShortName ?: context.getString(R.string.mf_status_displayname_unknown)
            // The trimmed event id is preferred, falling back to the trimmed item id. When both
            // are missing or blank the result is empty, which switches off detail navigation
            // below.
            val pendingId = item.eventId?.trim().orEmpty().ifEmpty { item.id?.trim().orEmpty() }
            CardItem(
                id                     = item.id ?: item.eventId ?: "",
                eventId                = pendingId,
                detailNavigationAvailable = (item.detailNavigationAvailable != false) && pendingId.isNotEmpty(),
                title                  = item.title ?: "",
                subType                = "",
                subtitle2              = "",
                time                   = "",
                duration               = "",
                dayOfWeek              = "",
                day                    = "",
                daySuffix              = "",
                month                  = "",
                style                  = StatusCard(
                    displayStatus   = pendingLabel,
                    background      = pendingPalette.background,
                    accentColor     = pendingPalette.text,
                    statusTagBorder = pendingPalette.border,
                ),
            )
        } else {
            val start = startTime
            val site = item.site
            // The site zone, or the device default when there is none, drives the day name, day
            // number and month together so that all three agree. For example, a start near
            // midnight UTC can fall on a different date in the site's zone.
            val tz = site?.timeZone ?: TimeZone.getDefault()

            val dayFormatter = SimpleDateFormat("EEE", Locale.getDefault()).also { it.timeZone = tz }
            val monthFormatter = SimpleDateFormat("MMM", Locale.getDefault()).also { it.timeZone = tz }
            val calendar = Calendar.getInstance(tz)
            calendar.time = start

            // Day of month in the site's time zone
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val subSite = item.subSite?.name?.trim().orEmpty()
            val siteName = item.site?.name?.trim().orEmpty()
            // When both names are present, the sub-site goes first and the site second. When only
            // one is present it takes the first slot and the second is empty.
            val (subtitle1, subtitle2) = when {
                subSite.isNotEmpty() && siteName.isNotEmpty() -> subSite to siteName
                subSite.isNotEmpty() -> subSite to ""
                siteName.isNotEmpty() -> siteName to ""
                else -> "" to ""
            }

            // Duration computed from endTime
            val duration = item.endTime?.let { end ->
                val diff = end.time - start.time
                // Rounds up to whole minutes. A 90 000 ms gap gives (90 000 + 59 999) / 60 000 = 2
                // minutes, and exactly 60 000 ms gives 1, which selects the singular string.
                val mins =
                    ((diff + android.text.format.DateUtils.MINUTE_IN_MILLIS - 1) / android.text.format.DateUtils.MINUTE_IN_MILLIS).toInt()
                // Zero or negative gaps, where the end is at or before the start, give an empty
                // duration rather than a zero or negative count.
                if (diff > 0 && mins > 0) {
                    if (mins == 1) context.getString(R.string.v2_my_bookings_duration_min, mins)
                    else context.getString(R.string.v2_my_bookings_duration_mins, mins)
                } else ""
            } ?: ""

            val time = item.getTimeForBookingsList(context)

            val theme = ThemeProvider.theme

            // Palettes are rebuilt from ThemeProvider.theme on every call, so theme changes apply
            // to the next card built. Each palette uses the same colour for background and border.
            val waitingListAmberColors = ColorPalette(
                background = ComposeColor(theme.status.warning.light).toArgb(),
                text = ComposeColor(theme.status.warning.dark).toArgb(),
                border = ComposeColor(theme.status.warning.light).toArgb()
            )
            val attendedGreenColors = ColorPalette(
                background = ComposeColor(theme.secondary.successTint()).toArgb(),
                text = ComposeColor(theme.status.success.dark).toArgb(),
                border = ComposeColor(theme.secondary.successTint()).toArgb()
            )
            val cancelledRedColors = ColorPalette(
                background = ComposeColor(theme.secondary.alertTint()).toArgb(),
                text = ComposeColor(theme.status.alert.dark).toArgb(),
                border = ComposeColor(theme.secondary.alertTint()).toArgb()
            )
            val unbookedGreyColors = ColorPalette(
                background = ComposeColor(theme.tintAndShade.lightTint()).toArgb(),
                text = ComposeColor(theme.primary.dark()).toArgb(),
                border = ComposeColor(theme.tintAndShade.lightTint()).toArgb()
            )

            val reservation = item.reservation

            val resolvedStyle = when {
                // A null isBadgeConfigFromServer counts as false. A label that is blank after
                // trimming also skips the server style and drops through to the local branches
                // below.
                reservation != null && reservation.isBadgeConfigFromServer == true &&
                    !reservation.sessionStatus?.label?.trim().isNullOrEmpty() -> {
                    // Server badge config with a non-blank session status label: use the server
                    // label and colours, falling back to the local colours (attended first).
                    val sessionStatus = reservation.sessionStatus
                    val label = sessionStatus.label.trim()
                    val newStyle = sessionStatus.newStyleInfo
                    // The fallback only fills in colours the server left out or sent unparsable.
                    // The label always comes from the server, and attendance wins over booking
                    // status.
                    val effectiveFallback = when {
                        reservation.attended == true        -> attendedGreenColors
                        item.bookingStatus == BookingStatus.Confirmed      -> attendedGreenColors
                        item.bookingStatus == BookingStatus.BookedWaiting   -> waitingListAmberColors
                        item.bookingStatus == BookingStatus.Cancelled -> cancelledRedColors
                        else -> unbookedGreyColors
                    }
                    // The border falls back first to the server background and then to the local
                    // background. For example, bgColor "#112233" with no borderColor gives a
                    // border of 0xFF112233.
                    StatusCard(
                        displayStatus   = label,
                        background      = parseColorHex(newStyle?.bgColor) ?: effectiveFallback.background,
                        accentColor     = parseColorHex(newStyle?.textColor) ?: effectiveFallback.text,
                        statusTagBorder = parseColorHex(newStyle?.borderColor) ?: (parseColorHex(newStyle?.bgColor) ?: effectiveFallback.background),
                    )
                }
                // Reached only when the server branch did not apply, so a reservation with server
                // badge config and a label never yields an AttendedCard here.
                reservation != null && reservation.attended == true -> {
                    // Attended takes priority over the booking status
                    AttendedCard(
                        displayStatus   = context.getString(R.string.mf_event_attended),
                        background      = attendedGreenColors.background,
                        accentColor     = attendedGreenColors.text,
                        statusTagBorder = attendedGreenColors.border,
                    )
                }
                else -> {
                    // Local colour and label derivation from the event and booking status
                    val backendDisplayName = item.bookingStatusDisplayShortName?.trim().orEmpty()
                    // A cancelled event shows the red cancelled style whatever the booking status
                    // is. The trimmed backend short name is still preferred over the local string.
                    if (item.eventStatus == EventStatus.CANCELLED) {
                        // Cancelled event takes priority over the booking status
                        CancelledCard(
                            displayStatus   = backendDisplayName.ifEmpty { context.getString(R.string.mf_status_display_cancelled) },
                            background      = cancelledRedColors.background,
                            accentColor     = cancelledRedColors.text,
                            statusTagBorder = cancelledRedColors.border,
                        )
                    } else when (item.bookingStatus) {
                        BookingStatus.Cancelled -> CancelledCard(
                            displayStatus   = backendDisplayName.ifEmpty { context.getString(R.string.mf_status_display_cancelled) },
                            background      = cancelledRedColors.background,
                            accentColor     = cancelledRedColors.text,
                            statusTagBorder = cancelledRedColors.border,
                        )

                        BookingStatus.BookedWaiting -> BookedWaitingCard(
                            displayStatus   = backendDisplayName.ifEmpty { context.getString(R.string.mf_status_display_booked_waiting) },
                            background      = waitingListAmberColors.background,
                            accentColor     = waitingListAmberColors.text,
                            statusTagBorder = waitingListAmberColors.border,
                        )

                        BookingStatus.Confirmed -> BookedCard(
                            displayStatus   = backendDisplayName.ifEmpty { context.getString(R.string.mf_booking_success_title) },
                            background      = attendedGreenColors.background,
                            accentColor     = attendedGreenColors.text,
                            statusTagBorder = attendedGreenColors.border,
                        )

                        // These statuses share the grey palette and, when the backend name is
                        // empty, the unbooked label.
                        BookingStatus.NoShow,
                        BookingStatus.LateCancel,
                        BookingStatus.IconfimedAndAttended,
                        BookingStatus.Attended,
                        BookingStatus.PresentButUnverified,
                        BookingStatus.Waiting -> StatusCard(
                            displayStatus   = backendDisplayName.ifEmpty { context.getString(R.string.mf_status_displayname_unbooked) },
                            background      = unbookedGreyColors.background,
                            accentColor     = unbookedGreyColors.text,
                            statusTagBorder = unbookedGreyColors.border,
                        )

                        // These statuses share the grey palette and fall back to the unknown
                        // label, the same label used for cards without a start time.
                        BookingStatus.Unknown,
                        BookingStatus.ShouldBeAvailableToBook,
                        BookingStatus.None -> StatusCard(
                            displayStatus   = backendDisplayName.ifEmpty { context.getString(R.string.mf_status_displayname_unknown) },
                            background      = unbookedGreyColors.background,
                            accentColor     = unbookedGreyColors.text,
                            statusTagBorder = unbookedGreyColors.border,
                        )
                    }
                }
            }

            val reservationEventId = item.eventId?.trim().orEmpty().ifEmpty { item.id?.trim().orEmpty() }
            // The id keeps the untrimmed item id, or else the event id, while eventId uses the
            // trimmed fallback. The two can differ, for example when id is null and eventId has
            // surrounding spaces.
            CardItem(
                id                     = item.id ?: item.eventId ?: "",
                eventId                = reservationEventId,
                detailNavigationAvailable = (item.detailNavigationAvailable != false) && reservationEventId.isNotEmpty(),
                title                  = item.title ?: "",
                subType                = subtitle1,
                subtitle2              = subtitle2,
                time                   = time,
                duration               = duration,
                dayOfWeek              = dayFormatter.format(start),
                day                    = day.toString(),
                daySuffix              = when {
                    // Checked first so that 11, 12 and 13 get "th". The checks below then give
                    // 1/21/31 "st", 2/22 "nd", 3/23 "rd" and everything else "th".
                    day % 100 in 11..13 -> "th"
                    day % 10 == 1       -> "st"
                    day % 10 == 2       -> "nd"
                    day % 10 == 3       -> "rd"
                    else                -> "th"
                },
                month                  = monthFormatter.format(start),
                style                  = resolvedStyle,
            )
        }

        // The booking type is set on both the untimed and timed cards. Only APPOINTMENT items go
        // through AppointmentCardMapper, which receives both the raw item and this enriched card.
        val enriched = card.copy(bookingType = bookingType)
        return if (bookingType == BookingType.APPOINTMENT) AppointmentCardMapper.toCard(item, enriched) else enriched
    }
}
