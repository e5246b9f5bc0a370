/*
 * Captures the arguments of a NoDataView_uDo3WH8 call and replays them each time invoke runs with
 * a composer.
 */
package com.albelix.v2.sessions.ui.subviews;

import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.v_2;

import mm.v0_2;

import theme.AppTheme;

public final class NoDataContent implements an.e {
    public final String title;
    public final String message;
    public final Integer icon;
    public final long color;
    public final AppTheme theme;
    public final int changedFlags;
    public final int defaultFlags;

    public NoDataContent(String str, String str2, Integer num, long j, AppTheme appTheme, int i, int i2) {
        this.title = str;
        this.message = str2;
        this.icon = num;
        this.color = j;
        this.theme = appTheme;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // The second argument is cast to Integer but its value is unused. The stored changed flags
        // get bit 0 set (for example 4 becomes 5) and pass through a4_2.a before being handed on.
        int flags = a4_2.a(this.changedFlags | 1);
        long j = this.color;
        NoDataComponents.NoDataView_uDo3WH8(this.title, this.message, this.icon, j, this.theme, composer, flags, this.defaultFlags);
        return v0_2.INSTANCE;
    }
}
