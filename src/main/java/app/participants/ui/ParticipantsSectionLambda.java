/*
 * Captures the seven arguments of one ParticipantsSection call so Compose can rerun it. Invoke
 * casts the composer and passes the values in constructor order to
 * ParticipantSectionComposables.ParticipantsSection.
 */
package app.participants.ui;

import functions.ComposeFunction0;
import functions.ComposeFunction2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import base.Unit;

public final class ParticipantsSectionLambda implements ComposeFunction2 {
    public final List participants;
    public final Integer count;
    public final Long eventId;
    public final String title;
    public final Long id;
    public final boolean isEnabled;
    public final ComposeFunction0 sheetState;

    /**
     * Keeps every value but the trailing changed argument.
     */
    public ParticipantsSectionLambda(List participants, Integer count, Long eventId, String title, Long id, boolean isEnabled, ComposeFunction0 sheetState, int changed) {
        this.participants = participants;
        this.count = count;
        this.eventId = eventId;
        this.title = title;
        this.id = id;
        this.isEnabled = isEnabled;
        this.sheetState = sheetState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Caller flags are not consulted here: the callee always receives updateChangedFlags(1).
        // The count value and both Long values are forwarded as the nullable boxes that were
        // stored, without unboxing.
        ParticipantSectionComposables.ParticipantsSection(this.participants, this.count, this.eventId, this.title, this.id, this.isEnabled, this.sheetState, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
