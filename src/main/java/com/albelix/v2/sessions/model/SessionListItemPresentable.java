/*
 * Read-only view of one session row: identity and slot reference, schedule text, place and
 * trainer, an image URL, two status label pairs and schedule buttons. Three boxed Boolean switches
 * control add-to-calendar, favourite and share, and any of them may be null.
 */
package com.albelix.v2.sessions.model;

import com.albelix.mfClass.model.MFEventScheduleButtons;

import java.net.URL;
import java.util.Date;
import java.util.List;

import status.StatusLabelState;

public interface SessionListItemPresentable {
    String getActivityGroup();

    Date getDate();

    String getDetails();

    String getDuration();

    String getEndTime();

    String getId();

    URL getImageUrl();

    String getLevel();

    String getLocation();

    String getMessage();

    String getProgramId();

    List<MFEventScheduleButtons> getScheduleButtons();

    String getSecondaryName();

    StatusLabelState getSessionStatus();

    MFAStatusLabelStyle getSessionStatusStyle();

    String getSite();

    String getSlotReference();

    String getStartTime();

    StatusLabelState getStatus();

    MFAStatusLabelStyle getStatusStyle();

    String getTitle();

    String getTrainer();

    Boolean isShowAddToCal();

    Boolean isShowFavourite();

    Boolean isShowShare();
}
