/*
 * Captures every argument of one BottomButtons call so that the same group can be run again later
 * with a fresh Composer. The eleven display values and callbacks travel with two changed-flag
 * words and a default mask. invoke replays them all unchanged, except that it adjusts the flag
 * words.
 */
package com.albelix.v2.sessionDetail.subviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.albelix.mfClass.model.MFEventScheduleButtons;
import com.albelix.v2.sessionDetail.viewmodel.CartAction;
import com.albelix.v2.sessionDetail.viewmodel.SessionBookingState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomButtonsContent implements Function2<Composer, Integer, Unit> {
    /**
     * The two changed-flag words carry per-parameter change bits from the first call, and
     * $$default records which parameters took default values.
     */
    public final int $$changedFlags2;
    public final int $$changedFlags3;
    public final int $$default;
    public final List<MFEventScheduleButtons> scheduleButtons;
    public final boolean showAddToCal;
    public final boolean showFavourite;
    public final boolean showShare;
    public final String sessionId;
    public final String sessionTitle;
    public final Function0<Unit> onPrimaryClick;
    public final Function0<Unit> onSecondaryClick;
    public final Function1<? super Integer, Unit> buttonStyle;
    public final SessionBookingState bookingState;
    public final CartAction favouriteAction;

    /**
     * Parameter order mirrors BottomButtons rather than the field order, so invoke can forward the
     * fields one for one.
     */
    public BottomButtonsContent(boolean showAddToCal, List<MFEventScheduleButtons> scheduleButtons, boolean showFavourite, String sessionId, boolean showShare, String sessionTitle, Function0<Unit> onPrimaryClick, Function0<Unit> onSecondaryClick, Function1<? super Integer, Unit> buttonStyle, SessionBookingState bookingState, CartAction favouriteAction, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.showAddToCal = showAddToCal;
        this.scheduleButtons = scheduleButtons;
        this.showFavourite = showFavourite;
        this.sessionId = sessionId;
        this.showShare = showShare;
        this.sessionTitle = sessionTitle;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.buttonStyle = buttonStyle;
        this.bookingState = bookingState;
        this.favouriteAction = favouriteAction;
        this.$$changedFlags2 = changedFlags2;
        this.$$changedFlags3 = changedFlags3;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.intValue();
        // Bit 0 is forced on in the first word only, so stored flags of 6 become 7 before
        // updateChangedFlags. The second word is normalized without it, and the default mask is
        // forwarded exactly as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags2 | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags3);
        // The composer sits between the last display argument and the flag words, matching the
        // target's signature.
        BottomButtonsKt.BottomButtons(this.showAddToCal, this.scheduleButtons, this.showFavourite, this.sessionId, this.showShare, this.sessionTitle, this.onPrimaryClick, this.onSecondaryClick, this.buttonStyle, this.bookingState, this.favouriteAction, composer, updatedChanged, updatedChanged1, this.$$default);
        return Unit.INSTANCE;
    }
}
