/*
 * Callback that passes an integer index to AppointmentBookingViewModel.onIndexSelected and returns
 * v0_2.INSTANCE. The id given at construction is checked, but every id leads to the same call.
 */
package com.albelix.v2.appointments.ui;

import mm.v0_2;

public final class AppointmentIntAction implements an.c_2 {
    public final int id;
    public final com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel viewModel;

    public AppointmentIntAction(com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.id;
        com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel viewModel = this.viewModel;
        // The argument must be a non-null Integer. Null fails on unboxing and any other type fails
        // the cast.
        int intValue = ((Integer) value).intValue();
        switch (id) {
            case 0:
                viewModel.onIndexSelected(intValue);
                break;
            default:
                viewModel.onIndexSelected(intValue);
                break;
        }
        return v0_2.INSTANCE;
    }
}
