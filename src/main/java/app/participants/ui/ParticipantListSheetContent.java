/*
 * Captures the thirteen arguments and three flag words of one ParticipantListBottomSheet call so
 * Compose can rerun it. Invoke casts the composer and forwards every stored value in call order.
 */
package app.participants.ui;

import functions.ComposeFunction0;
import functions.ComposeFunction2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.d0_2;

import java.util.List;

import base.Unit;

import participantmodel.ParticipantOwner;

public final class ParticipantListSheetContent implements ComposeFunction2 {
    public final boolean isEditable;
    public final boolean isEnabled;
    public final List participants;
    public final Long eventId;
    public final Integer maxCount;
    public final ComposeFunction0 sheetState;
    public final boolean isLoading;
    public final String title;
    public final String subtitle;
    public final String emptyText;
    public final d0_2 modifier;
    public final String actionLabel;
    public final ParticipantOwner owner;
    /**
     * Of the three flag words, only changedBits gets its lowest bit set before updateChangedFlags.
     * The changedMask word goes through updateChangedFlags unchanged, and changedFlags is passed
     * as is.
     */
    public final int changedBits;
    public final int changedMask;
    public final int changedFlags;

    /**
     * Parameter order follows the callee's argument order, not the field order above, so modifier
     * comes third and eventId fourth. Swapping two same-typed parameters such as title and
     * subtitle would still compile.
     */
    public ParticipantListSheetContent(List participants, ComposeFunction0 sheetState, d0_2 modifier, Long eventId, boolean isEditable, boolean isLoading, Integer maxCount, boolean isEnabled, String title, String subtitle, ParticipantOwner owner, String emptyText, String actionLabel, int changedBits, int changedMask, int changedFlags) {
        this.participants = participants;
        this.sheetState = sheetState;
        this.modifier = modifier;
        this.eventId = eventId;
        this.isEditable = isEditable;
        this.isLoading = isLoading;
        this.maxCount = maxCount;
        this.isEnabled = isEnabled;
        this.title = title;
        this.subtitle = subtitle;
        this.owner = owner;
        this.emptyText = emptyText;
        this.actionLabel = actionLabel;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // With changedBits 8 and changedMask 2, updateChangedFlags receives 9 and 2, and
        // changedFlags reaches the callee untouched.
        MyBookingsListKt.ParticipantListBottomSheet(this.participants, this.sheetState, this.modifier, this.eventId, this.isEditable, this.isLoading, this.maxCount, this.isEnabled, this.title, this.subtitle, this.owner, this.emptyText, this.actionLabel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedMask), this.changedFlags);
        return Unit.INSTANCE;
    }
}
