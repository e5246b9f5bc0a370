/*
 * Composable body that draws the bookings content, with caseIndex choosing one of two calls. One
 * is MyBookingsScreenKt.BookingsContent with a theme and an item callback; the other is
 * MyBookingsListKt.MyBookingsList with a selected Long and a string. The two constructors store
 * different types in the shared value and argument fields. The first fixes caseIndex at 3 and
 * stores a Long and a String; the second takes caseIndex from the caller and stores an AppTheme
 * and a ComposeFunction1. invoke casts these fields back, so each constructor only works with its
 * own branches.
 */
package com.albelix.v2.mybookings.ui;

import androidx.compose.runtime.a4_2;

import an.ComposeFunction0;
import an.ComposeFunction1;
import an.ComposeFunction2;

import app.participants.ui.MyBookingsListKt;

import common.UnitValue;

import java.util.List;

import theme.AppTheme;

public final class MyBookingsContentLambda implements ComposeFunction2 {

    public final int caseIndex;
    public final List items;
    public final Object value;
    public final boolean flag;
    public final ComposeFunction0 onAction;
    public final Object argument;
    public final boolean enabled;

    /**
     * Always selects the default branch, so this form renders MyBookingsList.
     */
    public MyBookingsContentLambda(List list, Long selectedValue, boolean flag,
                                   ComposeFunction0 onAction, String str, boolean enabled, int changed) {
        this.caseIndex = 3;
        this.items = list;
        this.value = selectedValue;
        this.flag = flag;
        this.onAction = onAction;
        this.argument = str;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {

                AppTheme appTheme = (AppTheme) value;
                ComposeFunction1 composeFunction1 = (ComposeFunction1) argument;
                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).getClass();
                int updated = a4_2.a(1);
                // Cases 0, 1 and 2 make the same call, so any of these indexes draws identical
                // content.
                MyBookingsScreenKt.BookingsContent(items, appTheme, flag, enabled, onAction, composeFunction1, composer, updated);
                return UnitValue.INSTANCE;
            }
            case 1: {

                AppTheme appTheme2 = (AppTheme) value;
                ComposeFunction1 composeFunction12 = (ComposeFunction1) argument;
                androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).getClass();
                int updated2 = a4_2.a(1);
                MyBookingsScreenKt.BookingsContent(items, appTheme2, flag, enabled, onAction, composeFunction12, composer2, updated2);
                return UnitValue.INSTANCE;
            }
            case 2: {

                AppTheme appTheme3 = (AppTheme) value;
                ComposeFunction1 composeFunction13 = (ComposeFunction1) argument;
                androidx.compose.runtime.v_2 composer3 = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).getClass();
                int updated3 = a4_2.a(1);
                MyBookingsScreenKt.BookingsContent(items, appTheme3, flag, enabled, onAction, composeFunction13, composer3, updated3);
                return UnitValue.INSTANCE;
            }
            default: {

                Long selectedValue = (Long) value;
                String str = (String) argument;
                androidx.compose.runtime.v_2 composer4 = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).getClass();
                int updated4 = a4_2.a(1);

                MyBookingsListKt.MyBookingsList(items, selectedValue, flag, onAction, str, enabled, composer4, updated4);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * caseIndex must be 0, 1 or 2 here. A value of 3 or more reaches the default branch, which
     * casts the AppTheme to Long and throws ClassCastException.
     */
    public MyBookingsContentLambda(List list, AppTheme appTheme, boolean flag, boolean enabled, ComposeFunction0 onAction, ComposeFunction1 onItemAction, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = list;
        this.value = appTheme;
        this.flag = flag;
        this.enabled = enabled;
        this.onAction = onAction;
        this.argument = onItemAction;
    }
}
