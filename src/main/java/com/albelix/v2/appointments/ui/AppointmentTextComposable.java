package com.albelix.v2.appointments.ui;

import androidx.compose.material3.md_2;

import mm.v0_2;

/**
 * Composable text content backed by AppointmentActionState: id 0 shows its title and any other id
 * shows its message, with null shown as an empty string. Each branch first runs the same check on
 * the composer. When that check fails, it calls U() instead of drawing the text.
 */
public final class AppointmentTextComposable implements an.e {
    public final int id;
    public final com.albelix.v2.appointments.viewmodel.AppointmentActionState viewModel;

    public AppointmentTextComposable(com.albelix.v2.appointments.viewmodel.AppointmentActionState viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        // Despite its name, this flag is false only when the two low bits of changed equal 2, and
        // it is handed to S together with bit 1 of changed. Example: changed = 2 gives 2 & 3 = 2,
        // so the flag is false with bit 1 clear. changed = 3 gives 3, so the flag is true with bit
        // 1 set.
        boolean empty = true;
        com.albelix.v2.appointments.viewmodel.AppointmentActionState viewModel = this.viewModel;
        switch (id) {
            case 0:
                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The empty first branch keeps the flag true for the other low-bit patterns 0, 1
                // and 3.
                if ((changed & 3) != 2) {
                } else {
                    empty = false;
                }
                androidx.compose.runtime.x_2 composerImpl = (androidx.compose.runtime.x_2) composer;
                if (composerImpl.S(changed & 1, empty)) {
                    int runtimeFlag = androidx.compose.runtime.a0_2.a;
                    // Read only on the branch that draws, so the state is not queried when S
                    // returns false.
                    String title = viewModel.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    // Only the text is supplied; every other argument is null, zero or false.
                    md_2.Text_Nvy7gAk(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.U();
                }
                return v0_2.INSTANCE;
            default:
                androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if ((changed2 & 3) != 2) {
                } else {
                    empty = false;
                }
                androidx.compose.runtime.x_2 composerImpl2 = (androidx.compose.runtime.x_2) composer2;
                if (composerImpl2.S(changed2 & 1, empty)) {
                    int runtimeFlag2 = androidx.compose.runtime.a0_2.a;
                    // Same check and fallback as the title branch, but reading the message
                    // instead.
                    String message = viewModel.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    md_2.Text_Nvy7gAk(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.U();
                }
                return v0_2.INSTANCE;
        }
    }
}
