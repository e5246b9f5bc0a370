package com.albelix.v2.appointments.ui;

import androidx.lifecycle.u1_2;

import h4.l1_2;

import mm.v0_2;

/**
 * One callback class for several navigation actions, selected by id. Changing what a case does
 * changes it for every caller built with that id.
 */
public final class BackStackNavigationAction implements an.a_2 {
    public final int id;
    public final l1_2 navController;

    public BackStackNavigationAction(l1_2 navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 6 call h(). Ids 1 to 5 and any unlisted id call i(). Ids 9 and 10 both
        // navigate to "cart", and ids 8 and 11 run the same steps.
        switch (this.id) {
            case 0:
                this.navController.h();
                return v0_2.INSTANCE;
            case 1:
                this.navController.i();
                return v0_2.INSTANCE;
            case 2:
                this.navController.i();
                return v0_2.INSTANCE;
            case 3:
                this.navController.i();
                return v0_2.INSTANCE;
            case 4:
                this.navController.i();
                return v0_2.INSTANCE;
            case 5:
                this.navController.i();
                return v0_2.INSTANCE;
            case 6:
                this.navController.h();
                return v0_2.INSTANCE;
            case 7:
                // With no previous entry or no saved state handle, nothing is flagged and
                // pendingReload keeps its value.
                h4.b0_2 previousBackStackEntry = this.navController.getPreviousBackStackEntry();
                if (previousBackStackEntry != null) {
                    u1_2 savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // The key string must match exactly what the receiving screen reads from
                        // its saved state.
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                        // pendingReload is cleared only after the flag has been written, so a
                        // reload is not dropped when there is no entry to write it to.
                        com.albelix.utils.SessionReloadTracker.shared.pendingReload = false;
                    }
                }
                return v0_2.INSTANCE;
            case 8:
                h4.e0_2 controller = this.navController;
                try {
                    // A failed lookup for one route is swallowed, so the lookups that follow still
                    // run.
                    h4.b0_2 backStackEntry = controller.getBackStackEntry("session_list");
                    u1_2 savedStateHandle2 = backStackEntry != null ? backStackEntry.getSavedStateHandle() : null;
                    if (savedStateHandle2 != null) {
                        savedStateHandle2.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception unused) {
                }
                try {
                    h4.b0_2 backStackEntry2 = controller.getBackStackEntry("myBookings");
                    u1_2 savedStateHandle3 = backStackEntry2 != null ? backStackEntry2.getSavedStateHandle() : null;
                    if (savedStateHandle3 != null) {
                        savedStateHandle3.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception unused2) {
                }
                // The previous entry is flagged too. It may be one of the entries above; setting
                // TRUE again changes nothing.
                h4.b0_2 previousBackStackEntry2 = controller.getPreviousBackStackEntry();
                if (previousBackStackEntry2 != null) {
                    u1_2 savedStateHandle4 = previousBackStackEntry2.getSavedStateHandle();
                    if (savedStateHandle4 != null) {
                        savedStateHandle4.set("sessions_should_reload", Boolean.TRUE);
                    }
                }
                return v0_2.INSTANCE;
            case 9:
                h4.e0_2.g(this.navController, "cart", null, 6);
                return v0_2.INSTANCE;
            case 10:
                h4.e0_2.g(this.navController, "cart", null, 6);
                return v0_2.INSTANCE;
            case 11:
                h4.e0_2 controller2 = this.navController;
                try {
                    // The same three steps as id 8, in the same order.
                    h4.b0_2 backStackEntry3 = controller2.getBackStackEntry("session_list");
                    u1_2 savedStateHandle5 = backStackEntry3 != null ? backStackEntry3.getSavedStateHandle() : null;
                    if (savedStateHandle5 != null) {
                        savedStateHandle5.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception unused3) {
                }
                try {
                    h4.b0_2 backStackEntry4 = controller2.getBackStackEntry("myBookings");
                    u1_2 savedStateHandle6 = backStackEntry4 != null ? backStackEntry4.getSavedStateHandle() : null;
                    if (savedStateHandle6 != null) {
                        savedStateHandle6.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception unused4) {
                }
                h4.b0_2 previousBackStackEntry3 = controller2.getPreviousBackStackEntry();
                if (previousBackStackEntry3 != null) {
                    u1_2 savedStateHandle7 = previousBackStackEntry3.getSavedStateHandle();
                    if (savedStateHandle7 != null) {
                        savedStateHandle7.set("sessions_should_reload", Boolean.TRUE);
                    }
                }
                return v0_2.INSTANCE;
            default:
                this.navController.i();
                return v0_2.INSTANCE;
        }
    }
}
