/*
 * Maps a schedule item's status strings to the two label states and their styles that a session
 * row shows.
 */
package badges

import com.albelix.mfClass.model.MFScheduleItem
import com.albelix.v2.sessions.model.MFAStatusLabelStyle
import status.StatusLabelState

/** The two labels of a session row: its availability, and the member's own status when there is one. */
object SessionBadgeMapper {
    class Badges(
        val status: StatusLabelState?,
        val statusStyle: MFAStatusLabelStyle?,
        val sessionStatus: StatusLabelState?,
        val sessionStatusStyle: MFAStatusLabelStyle?,
    )

    fun mapV2SessionBadges(item: MFScheduleItem): Badges {
        /**
         * The session counts as full if either field is exactly "Full"; the match is
         * case-sensitive.
         */
        val full = item.status == "Full" || item.userStatusMsg == "Full"
        /**
         * Only Booked, Waitlisted and InBasket give a personal label. For example, status "Booked"
         * gives Open/Neutral plus Cancellable("Booked")/Positive, while "Open" gives no second
         * label.
         */
        val visit = when (item.status) {
            "Booked" -> StatusLabelState.Cancellable("Booked") to MFAStatusLabelStyle.Positive
            "Waitlisted" -> StatusLabelState.Cancellable("Waitlisted") to MFAStatusLabelStyle.Highlight
            "InBasket" -> StatusLabelState.InBasket to MFAStatusLabelStyle.Highlight
            else -> null
        }
        return Badges(
            status = if (full) StatusLabelState.Full else StatusLabelState.Open,
            statusStyle = if (full) MFAStatusLabelStyle.Negative else MFAStatusLabelStyle.Neutral,
            sessionStatus = visit?.first,
            sessionStatusStyle = visit?.second,
        )
    }
}
