/*
 * Captures the eleven inputs of one SessionDetailDialogs.SessionDetailTopBar call: visibility,
 * five click callbacks, the favourite flag, an int status and three show switches. Two
 * changed-flag words and a default mask are kept alongside them. invoke replays all of these with
 * a supplied Composer and adjusted flags.
 */
package com.albelix.v2.sessionDetail.subviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionDetailTopBarContent implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onAddToCal;
    public final Function0<Unit> onBack;
    public final Function0<Unit> onEdit;
    public final Function0<Unit> onFavourite;
    public final Function0<Unit> onShare;
    public final boolean isFavourite;
    public final boolean isVisible;
    public final boolean showBack;
    public final boolean showEdit;
    public final boolean showShare;
    public final int $$changedFlags2;
    public final int $$changedFlags3;
    public final int $$default;
    /**
     * status is a plain int passed straight through; no range is checked here.
     */
    public final int status;

    /**
     * Constructor order matches the top-bar call, not the field declaration order, so invoke can
     * forward fields by position.
     */
    public SessionDetailTopBarContent(boolean isVisible, Function0<Unit> onBack, Function0<Unit> onShare, Function0<Unit> onFavourite, Function0<Unit> onAddToCal, Function0<Unit> onEdit, boolean isFavourite, int status, boolean showBack, boolean showShare, boolean showEdit, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.isVisible = isVisible;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onFavourite = onFavourite;
        this.onAddToCal = onAddToCal;
        this.onEdit = onEdit;
        this.isFavourite = isFavourite;
        this.status = status;
        this.showBack = showBack;
        this.showShare = showShare;
        this.showEdit = showEdit;
        this.$$changedFlags2 = changedFlags2;
        this.$$changedFlags3 = changedFlags3;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.intValue();
        // Only the first word has bit 0 forced on, for example 0 becomes 1. Both words are then
        // normalized by updateChangedFlags, while the default mask stays as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags2 | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags3);
        SessionDetailDialogs.SessionDetailTopBar(this.isVisible, this.onBack, this.onShare, this.onFavourite, this.onAddToCal, this.onEdit, this.isFavourite, this.status, this.showBack, this.showShare, this.showEdit, composer, updatedChanged, updatedChanged1, this.$$default);
        return Unit.INSTANCE;
    }
}
