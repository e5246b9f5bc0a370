/*
 * Maps each SuccessFeedback constant's ordinal to a small case number: ShowOkButton gets 1,
 * ShowToast 2 and ShowSuccessAnimation 3. Any other constant is left at 0.
 */
package com.albelix.v2.cart.actions;

import com.albelix.mfClass.model.MFEventScheduleButtons;

public abstract class ScheduleButtonsOrdinalMap {
    public static final int[] $SwitchMap$com$albelix$mfClass$model$MFEventScheduleButtons$SuccessFeedback;

    static {
        int[] mapping = new int[MFEventScheduleButtons.SuccessFeedback.values().length];
        // Each entry sits in its own try block. If a constant is missing from the enum at run
        // time, its slot stays 0 and class initialization still succeeds.
        try {
            mapping[MFEventScheduleButtons.SuccessFeedback.ShowOkButton.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MFEventScheduleButtons.SuccessFeedback.ShowToast.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[MFEventScheduleButtons.SuccessFeedback.ShowSuccessAnimation.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$albelix$mfClass$model$MFEventScheduleButtons$SuccessFeedback = mapping;
    }
}
