/*
 * Replays one of two sheet composables. The kind value, fixed by whichever constructor ran,
 * decides whether invoke calls SheetSection with the stored content or CountedSheetSection with
 * the stored count and content.
 */
package app.participants.ui;

import functions.ComposeFunction2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;

import participantmodel.SheetContent;

public final class ModalContentLambda implements ComposeFunction2 {
    public final int kind;
    // With kind 0 this holds the caller's changed flags instead of a count.
    public final int count;
    public final SheetContent content;

    /**
     * Sets kind 1, so count reaches CountedSheetSection as a value. The last argument is not
     * stored, and invoke passes flags built from the constant 1.
     */
    public ModalContentLambda(int count, SheetContent content, int changed) {
        this.kind = 1;
        this.count = count;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        Integer changedValue = (Integer) changed;
        switch (kind) {
            case 0: {
                changedValue.intValue();
                // Here count is ORed with 1 and used as flags, so a stored 4 arrives at
                // updateChangedFlags as 5.
                ParticipantSectionComposables.SheetSection(this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return Unit.INSTANCE;
            }
            default: {
                changedValue.getClass();
                ParticipantSectionComposables.CountedSheetSection(this.count, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ModalContentLambda(SheetContent content, int count) {
        this.kind = 0;
        this.content = content;
        this.count = count;
    }
}
