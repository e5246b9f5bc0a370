/*
 * Maps the server's booking and event status names onto enums.
 */
package com.albelix.mfClass.model

/** The member's booking of a session, as the server names it. */
enum class BookingStatus(val serverName: String) {
    Confirmed("BOOKED"),
    BookedWaiting("WAITLISTED"),
    Cancelled("CANCELLED"),
    NoShow("NO_SHOW"),
    LateCancel("LATE_CANCEL"),
    IconfimedAndAttended("CONFIRMED_ATTENDED"),
    Attended("ATTENDED"),
    PresentButUnverified("PRESENT_UNVERIFIED"),
    Waiting("WAITING"),
    Unknown("UNKNOWN"),
    ShouldBeAvailableToBook("AVAILABLE"),
    None("NONE");

    /**
     * Matches serverName exactly and case-sensitively. "WAITLISTED" gives BookedWaiting, "booked"
     * gives Unknown, and null gives None.
     */
    companion object {
        /** The status the server named; an unknown name is [Unknown], no name [None]. */
        fun from(name: String?): BookingStatus = if (name == null) None else values().firstOrNull { it.serverName == name } ?: Unknown
    }
}

/** Whether the event itself still takes place. */
enum class EventStatus { ACTIVE, CANCELLED }
