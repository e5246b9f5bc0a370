package com.albelix.v2.appointments.ui;

import androidx.compose.runtime.a4_2;

import mm.v0_2;

/**
 * Composable content that repeats a call to AppointmentSlotListScreen with the view model, title,
 * subtitle, count and two callbacks captured at construction.
 */
public final class AppointmentSlotListContent implements an.e {
    public final an.a_2 onSelect;
    public final String title;
    public final String subtitle;
    public final int count;
    public final int changedBits;
    /**
     * Passed unchanged as the last argument. changedBits, by contrast, is first ORed with 1 and
     * passed through a4_2.a.
     */
    public final int flags;
    public final an.c_2 onBack;
    public final com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel viewModel;

    public AppointmentSlotListContent(com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel viewModel, String title, String subtitle, int count, an.a_2 onSelect, an.c_2 onBack, int changedBits, int flags) {
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg must be a non-null Integer for the unboxing, but its value is ignored here.
        int changed = a4_2.a(this.changedBits | 1);
        AppointmentSlotListScreens.AppointmentSlotListScreen(this.viewModel, this.title, this.subtitle, this.count, this.onSelect, this.onBack, composer, changed, this.flags);
        return v0_2.INSTANCE;
    }
}
