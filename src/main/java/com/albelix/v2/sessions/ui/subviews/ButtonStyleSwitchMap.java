package com.albelix.v2.sessions.ui.subviews;

import com.albelix.v2.sessions.viewmodel.ButtonStyle;

public abstract class ButtonStyleSwitchMap {
    public static final int[] $SwitchMap$com$albelix$v2$sessions$viewmodel$ButtonStyle;

    static {
        // Maps each ButtonStyle ordinal to a case number: Primary 1, Secondary 2, any other
        // constant 0.
        int[] iArr = new int[ButtonStyle.values().length];
        // A missing constant is swallowed, leaving its slot at 0 instead of failing class
        // initialization.
        try {
            iArr[ButtonStyle.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ButtonStyle.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$albelix$v2$sessions$viewmodel$ButtonStyle = iArr;
    }
}
