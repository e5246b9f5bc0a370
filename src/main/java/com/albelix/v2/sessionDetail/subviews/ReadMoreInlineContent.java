/*
 * Stores the inputs of one ReadMoreInline_sW7UJKQ call, which are text, a color held as a long, a
 * line limit and a toggle callback. invoke repeats the call with whatever Composer it is given.
 */
package com.albelix.v2.sessionDetail.subviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReadMoreInlineContent implements Function2<Composer, Integer, Unit> {
    public final long color;
    public final Function0<Unit> onToggle;
    public final String text;
    public final int $$changedFlags2;

    public final int maxLines;

    public final int $$default;

    public ReadMoreInlineContent(String text, long color, int maxLines, Function0<Unit> onToggle, int changedFlags2, int defaultFlags) {
        this.text = text;
        this.color = color;
        this.maxLines = maxLines;
        this.onToggle = onToggle;
        this.$$changedFlags2 = changedFlags2;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.intValue();
        // There is only one changed-flag word here. It gets bit 0 set before normalizing, for
        // example 4 becomes 5, and $$default goes through unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags2 | 1);
        ReadMoreInlineKt.ReadMoreInline_sW7UJKQ(this.text, this.color, this.maxLines, this.onToggle, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
