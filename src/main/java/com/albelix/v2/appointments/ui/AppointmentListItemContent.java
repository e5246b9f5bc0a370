package com.albelix.v2.appointments.ui;

import androidx.compose.runtime.a4_2;

import mm.v0_2;

/**
 * Composable content that draws a single AppointmentSlotRow from the label, three colours and
 * callback fixed at construction.
 */
public final class AppointmentListItemContent implements an.e {
    public final an.a_2 onClick;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final String label;

    public AppointmentListItemContent(String label, long primaryColor, long secondaryColor, long tertiaryColor, an.a_2 onClick, int flags) {
        this.label = label;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is only unboxed, so it must be a non-null Integer, but its value never
        // reaches the row. The row always receives a4_2.a(1) instead.
        int changed = a4_2.a(1);
        AppointmentSlotRows.AppointmentSlotRow(this.label, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.onClick, composer, changed);
        return v0_2.INSTANCE;
    }
}
