/*
 * Maps each ButtonStyle ordinal to a case number: Primary gets 1, Secondary gets 2, and any other
 * constant gets 0.
 */
package com.albelix.v2.sessions.ui.subviews;

import com.albelix.v2.sessions.viewmodel.ButtonStyle;

public abstract class ButtonStyleSwitchMap {
    public static final int[] $SwitchMap$com$albelix$v2$sessions$viewmodel$ButtonStyle;

    static {
        int[] mapping = new int[ButtonStyle.values().length];
        // If a constant is absent at run time, NoSuchFieldError is caught and its slot stays 0.
        try {
            mapping[ButtonStyle.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ButtonStyle.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$albelix$v2$sessions$viewmodel$ButtonStyle = mapping;
    }
}
