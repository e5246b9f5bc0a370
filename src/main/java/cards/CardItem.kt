/*
 * Describes a My Bookings card and its status chip. The CardStyle subclasses carry identical
 * fields, and their class alone tells one kind of chip from another. BookingType.from turns the
 * server's type string into CLASS or APPOINTMENT.
 */
package cards

/** The look of a booking card's status chip: its text and colours (ARGB). */
sealed class CardStyle(
    val displayStatus: String,
    val background: Int,
    val accentColor: Int,
    val statusTagBorder: Int?,
)

/**
 * Each subclass adds nothing to CardStyle; code can branch on the subclass to tell chip kinds
 * apart.
 */
class StatusCard(displayStatus: String, background: Int, accentColor: Int, statusTagBorder: Int?) :
    CardStyle(displayStatus, background, accentColor, statusTagBorder)

class AttendedCard(displayStatus: String, background: Int, accentColor: Int, statusTagBorder: Int?) :
    CardStyle(displayStatus, background, accentColor, statusTagBorder)

class BookedCard(displayStatus: String, background: Int, accentColor: Int, statusTagBorder: Int?) :
    CardStyle(displayStatus, background, accentColor, statusTagBorder)

class BookedWaitingCard(displayStatus: String, background: Int, accentColor: Int, statusTagBorder: Int?) :
    CardStyle(displayStatus, background, accentColor, statusTagBorder)

class CancelledCard(displayStatus: String, background: Int, accentColor: Int, statusTagBorder: Int?) :
    CardStyle(displayStatus, background, accentColor, statusTagBorder)

/** What was booked: a class (session) or an appointment. */
enum class BookingType {
    CLASS, APPOINTMENT;

    companion object {
        /**
         * The match ignores case: "appointment" gives APPOINTMENT, while null, "Class" or any
         * other text gives CLASS.
         */
        fun from(name: String?): BookingType = if (name.equals("APPOINTMENT", ignoreCase = true)) APPOINTMENT else CLASS
    }
}

/** A My Bookings card: the session, where and when, and its status chip. */
data class CardItem(
    val id: String,
    val eventId: String,
    val detailNavigationAvailable: Boolean,
    val title: String,
    val subType: String,
    val subtitle2: String,
    val time: String,
    val duration: String,
    val dayOfWeek: String,
    val day: String,
    val daySuffix: String,
    val month: String,
    val style: CardStyle,
    val bookingType: BookingType = BookingType.CLASS,
)
