package com.albelix.v2.appointments.ui;

import androidx.compose.runtime.a4_2;

import mm.v0_2;

/**
 * Composable content that forwards the UI state, three colours, the item, action and dismiss
 * callbacks and the background colour it was built with to AppointmentSlotListBody. It holds every
 * argument, so the call can be repeated with only a composer supplied.
 */
public final class AppointmentScreenContent implements an.e {
    public final long backgroundColor;
    public final long primaryColor;
    public final an.a_2 onAction;
    /**
     * Change bits recorded by the caller. invoke ORs in bit 1 before handing them to a4_2.a, so
     * that bit is always set in what is passed; for example, 6 becomes 7.
     */
    public final int changedBits;
    public final long secondaryColor;
    public final kj.i_2 uiState;
    public final an.a_2 onDismiss;
    public final an.c_2 onItemClick;
    public final long tertiaryColor;

    public AppointmentScreenContent(kj.i_2 uiState, long primaryColor, long secondaryColor, long tertiaryColor, an.c_2 onItemClick, an.a_2 onAction, an.a_2 onDismiss, long backgroundColor, int changedBits) {
        this.uiState = uiState;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.backgroundColor = backgroundColor;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changedArg is unboxed and then discarded. Only the stored changedBits
        // affect the call.
        int changed = a4_2.a(this.changedBits | 1);
        AppointmentSlotListScreens.AppointmentSlotListBody(this.uiState, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.onItemClick, this.onAction, this.onDismiss, this.backgroundColor, composer, changed);
        return v0_2.INSTANCE;
    }
}
