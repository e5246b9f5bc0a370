/*
 * Calendar-strip day types: a plain day keyed by an Int date id, a day that also lists its
 * sessions, a data class implementing that, and the model that holds a range of days.
 */
package com.albelix.v2.sessions.model

import java.util.Date

/** A day of the calendar strip; [id] is its date as yyyyMMdd. */
interface MFACalendarDayDataProtocol {
    val id: Int
    val date: Date
}

/** A calendar day with the sessions that start on it. */
interface SessionCalendarDayDataProtocol : MFACalendarDayDataProtocol {
    val sessions: List<SessionListItemPresentable>
}

data class SessionCalendarDay(
    override val id: Int,
    override val date: Date,
    override val sessions: List<SessionListItemPresentable>,
) : SessionCalendarDayDataProtocol

/** The days of the loaded range. */
data class SessionCalendarDataModel(val days: List<MFACalendarDayDataProtocol>)
