package com.albelix.v2.appointments.ui;

import mm.v0_2;

/**
 * No-argument callback that runs one of two AppointmentBookingViewModel actions and returns
 * v0_2.INSTANCE.
 */
public final class AppointmentViewModelAction implements an.a_2 {
    public final int id;
    public final com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel viewModel;

    public AppointmentViewModelAction(com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel viewModel = this.viewModel;
        // Only id 1 runs onSecondaryAction. Id 0 and any other id, negative ones included, run
        // onPrimaryAction.
        switch (id) {
            case 0:
                viewModel.onPrimaryAction();
                break;
            case 1:
                viewModel.onSecondaryAction();
                break;
            default:
                viewModel.onPrimaryAction();
                break;
        }
        return v0_2.INSTANCE;
    }
}
