package com.albelix.v2.appointments.ui;

import androidx.compose.runtime.a4_2;

import mm.v0_2;

/**
 * Composable content with two modes, fixed by which constructor is used: a String label draws
 * CalendarLabel and a kj.i_2 state draws AppointmentHeader. payload holds whichever argument was
 * given, and the id set alongside it keeps the cast in invoke matching its real type.
 */
public final class CalendarComposableLambda implements an.e {
    public final int id;
    /**
     * Holds either a String or a kj.i_2; only id tells which.
     */
    public final Object payload;
    public final androidx.compose.ui.d0_2 modifier;
    public final long timestamp;
    public final int changedBits;

    public CalendarComposableLambda(String label, androidx.compose.ui.d0_2 modifier, long timestamp, int changedBits) {
        // Id 1 matches no case in invoke and falls through to the default label branch.
        this.id = 1;
        this.payload = label;
        this.modifier = modifier;
        this.timestamp = timestamp;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0:
                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = a4_2.a(this.changedBits | 1);
                // AppointmentHeader takes the timestamp before the modifier, while CalendarLabel
                // below takes the modifier first. Keep each order when editing either call.
                AppointmentSlotListScreens.AppointmentHeader((kj.i_2) this.payload, this.timestamp, this.modifier, composer, changed);
                return v0_2.INSTANCE;
            default:
                String label = (String) this.payload;
                androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = a4_2.a(this.changedBits | 1);
                com.albelix.v2.sessions.ui.subviews.calendarView.CalendarViewLabels.CalendarLabel(label, this.modifier, this.timestamp, composer2, changed2);
                return v0_2.INSTANCE;
        }
    }

    /**
     * Builds the header mode; id 0 is the only value that reaches the AppointmentHeader branch.
     */
    public CalendarComposableLambda(kj.i_2 uiState, long timestamp, androidx.compose.ui.d0_2 modifier, int changedBits) {
        this.id = 0;
        this.payload = uiState;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }
}
