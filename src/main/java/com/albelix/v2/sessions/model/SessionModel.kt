/*
 * An immutable session row whose private fields are exposed only through the
 * SessionListItemPresentable getters, several of them under different names. As a data class, two
 * rows are equal only when every field matches.
 */
package com.albelix.v2.sessions.model

import com.albelix.mfClass.model.MFEventScheduleButtons
import status.StatusLabelState
import java.net.URL
import java.util.Date

/** A session row of the schedule, as the repository maps it from the server's schedule item. */
data class SessionModel(
    private val id: String,
    private val startTime: String,
    private val endTime: String,
    private val durationLabel: String?,
    private val title: String,
    private val subSite: String,
    private val secondaryName: String?,
    private val primaryName: String,
    private val categoryName: String,
    private val level: String?,
    private val instructorName: String?,
    private val availabilityStatus: StatusLabelState?,
    private val availabilityInfo: String?,
    private val imageUrl: URL?,
    private val date: Date,
    private val timeSlotId: String?,
    private val description: String?,
    private val statusStyle: MFAStatusLabelStyle?,
    private val visitStatus: StatusLabelState?,
    private val visitStatusStyle: MFAStatusLabelStyle?,
    private val actionButtons: List<MFEventScheduleButtons>?,
    private val isShowAddToCal: Boolean?,
    private val isShowShare: Boolean?,
    private val isShowFavourite: Boolean?,
    private val programId: String?,
) : SessionListItemPresentable {
    /**
     * The activity group comes from categoryName.
     */
    override fun getActivityGroup() = categoryName
    override fun getDate() = date
    /**
     * Details are the description text.
     */
    override fun getDetails() = description
    override fun getDuration() = durationLabel
    override fun getEndTime() = endTime
    override fun getId() = id
    override fun getImageUrl() = imageUrl
    override fun getLevel() = level
    /**
     * Location is the subSite, while getSite returns primaryName; the detail joins them as
     * location then site.
     */
    override fun getLocation() = subSite
    /**
     * The message is the availability info, shown when the status card is expanded.
     */
    override fun getMessage() = availabilityInfo
    override fun getProgramId() = programId
    /**
     * The server's action buttons, drawn by BottomButtons under a paid-sessions licence; may be
     * null.
     */
    override fun getScheduleButtons() = actionButtons
    override fun getSecondaryName() = secondaryName
    /**
     * Session status is the visit status and takes priority in the status card; getStatus gives
     * the availability status.
     */
    override fun getSessionStatus() = visitStatus
    override fun getSessionStatusStyle() = visitStatusStyle
    override fun getSite() = primaryName
    override fun getSlotReference() = timeSlotId
    override fun getStartTime() = startTime
    override fun getStatus() = availabilityStatus
    override fun getStatusStyle() = statusStyle
    override fun getTitle() = title
    override fun getTrainer() = instructorName
    override fun isShowAddToCal() = isShowAddToCal
    override fun isShowFavourite() = isShowFavourite
    override fun isShowShare() = isShowShare
}
