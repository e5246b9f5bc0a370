/*
 * Captures the ten arguments of one ParticipantListContent call so Compose can rerun it: invoke
 * casts the composer and passes the values, in the same order, to
 * MyBookingsListKt.ParticipantListContent.
 */
package app.participants.ui;

import functions.ComposeFunction0;
import functions.ComposeFunction2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import base.Unit;

import participantmodel.ParticipantOwner;

public final class ParticipantListContentLambda implements ComposeFunction2 {
    public final List participants;
    public final Long eventId;
    public final Integer maxCount;
    public final ComposeFunction0 sheetState;
    public final boolean isEditable;
    public final String label;
    public final String subtitle;
    public final ParticipantOwner owner;
    public final String title;
    public final String description;

    /**
     * Stores every value except the trailing changed argument. Invoke reads no caller flags and
     * always passes updateChangedFlags(1).
     */
    public ParticipantListContentLambda(List participants, Long eventId, Integer maxCount, ComposeFunction0 sheetState, boolean isEditable, String label, String subtitle, ParticipantOwner owner, String title, String description, int changed) {
        this.participants = participants;
        this.eventId = eventId;
        this.maxCount = maxCount;
        this.sheetState = sheetState;
        this.isEditable = isEditable;
        this.label = label;
        this.subtitle = subtitle;
        this.owner = owner;
        this.title = title;
        this.description = description;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Argument order must match the callee's parameter list, which here is also the field
        // order. Several String fields sit side by side, so swapping two of them would still
        // compile but show the wrong text.
        MyBookingsListKt.ParticipantListContent(this.participants, this.eventId, this.maxCount, this.sheetState, this.isEditable, this.label, this.subtitle, this.owner, this.title, this.description, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
