/*
 * Holds the arguments of one EventTime call so Compose can replay it: invoke casts the composer
 * and calls ParticipantSectionComposables.EventTime with the stored timestamp and visibility.
 */
package app.participants.ui;

import functions.ComposeFunction2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;

public final class EventTimeLambda implements ComposeFunction2 {
    public final Long timestamp;
    public final boolean isVisible;
    public final int changedFlags;

    public EventTimeLambda(Long timestamp, boolean isVisible, int changedFlags) {
        this.timestamp = timestamp;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags adjusts them for the
        // repeated call, so stored flags of 6 reach it as 7.
        ParticipantSectionComposables.EventTime(this.timestamp, this.isVisible, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
