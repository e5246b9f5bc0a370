package com.albelix.v2.appointments.ui;

import androidx.compose.runtime.a4_2;

import mm.v0_2;

/**
 * Composable content that draws one of three loading indicators with the same colour and two
 * sizes. Id 0 draws the appointment indicator, id 1 the session detail one and any other id the
 * sessions one. In each branch the incoming changedArg is unboxed, but its value is not used.
 */
public final class ComposableSwitchLambda implements an.e {
    public final int id;
    public final long colorArg;
    public final float sizeA;
    public final float sizeB;

    public ComposableSwitchLambda(long colorArg, float sizeA, float sizeB, int changedBits, int id) {
        this.id = id;
        this.colorArg = colorArg;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0:
                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                // The appointment indicator gets a4_2.a(1), while the other two both get
                // a4_2.a(433). These constants do not depend on any value passed in.
                int changed = a4_2.a(1);
                AppointmentSlotListScreens.AppointmentLoadingIndicator(this.colorArg, this.sizeA, this.sizeB, composer, changed);
                return v0_2.INSTANCE;
            case 1:
                androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = a4_2.a(433);
                com.albelix.v2.sessionDetail.subviews.SessionDetailIndicators.SessionDetailLoadingIndicator(this.colorArg, this.sizeA, this.sizeB, composer2, changed2);
                return v0_2.INSTANCE;
            // Any id other than 0 or 1, including negative ones, reaches this branch.
            default:
                androidx.compose.runtime.v_2 composer3 = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed3 = a4_2.a(433);
                com.albelix.v2.sessions.ui.subviews.SessionsIndicators.SessionsLoadingIndicator(this.colorArg, this.sizeA, this.sizeB, composer3, changed3);
                return v0_2.INSTANCE;
        }
    }
}
