/*
 * Captures everything an MFAStatusLabel call needs and replays it with the composer given to
 * invoke, so the same label can be drawn again on each call. Before the call, the stored changed
 * flags get bit 0 set and pass through a4_2.a, while the default flags are forwarded untouched.
 */
package com.albelix.v2.sessions.ui.subviews;

import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.d0_2;

import com.albelix.v2.sessions.model.MFAStatusLabelStyle;

import mm.v0_2;

import theme.AppTheme;

public final class StatusLabelContent implements an.e {
    public final statuslabel.StatusLabelState state;
    public final MFAStatusLabelStyle style;
    public final statuslabel.StatusLabelColors colors;
    public final d0_2 modifier;
    public final AppTheme theme;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Chooses a branch in invoke, but both branches make the identical call, so its value has no
     * effect on the result.
     */
    public final int index;

    public StatusLabelContent(statuslabel.StatusLabelState statusLabelState, MFAStatusLabelStyle mFAStatusLabelStyle, statuslabel.StatusLabelColors statusLabelColors, d0_2 modifier, AppTheme appTheme, int i, int i2, int i3) {
        this.state = statusLabelState;
        this.style = mFAStatusLabelStyle;
        this.colors = statusLabelColors;
        this.modifier = modifier;
        this.theme = appTheme;
        this.changedFlags = i;
        this.defaultFlags = i2;
        this.index = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 here means a stored value of 0 reaches a4_2.a as 1, and a stored value of
        // 6 reaches it as 7.
        int flags = a4_2.a(this.changedFlags | 1);
        statuslabel.StatusLabelColors statusLabelColors = this.colors;
        d0_2 labelModifier = this.modifier;
        AppTheme appTheme = this.theme;
        int i2 = this.defaultFlags;
        statuslabel.StatusLabelState statusLabelState = this.state;
        MFAStatusLabelStyle mFAStatusLabelStyle = this.style;
        switch (i) {
            case 0:
                StatusLabelComponents.MFAStatusLabel(statusLabelState, mFAStatusLabelStyle, statusLabelColors, labelModifier, appTheme, composer, flags, i2);
                return v0_2.INSTANCE;
            default:
                StatusLabelComponents.MFAStatusLabel(statusLabelState, mFAStatusLabelStyle, statusLabelColors, labelModifier, appTheme, composer, flags, i2);
                return v0_2.INSTANCE;
        }
    }
}
