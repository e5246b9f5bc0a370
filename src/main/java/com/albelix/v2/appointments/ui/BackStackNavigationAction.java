package com.albelix.v2.appointments.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One callback class for several navigation actions, selected by id. Changing what a case does
 * changes it for every caller built with that id.
 */
public final class BackStackNavigationAction implements Function0<Unit> {
    public final int id;
    public final NavHostController navController;

    public BackStackNavigationAction(NavHostController navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // Ids 0 and 6 call navigateUp(). Ids 1 to 5 and any unlisted id call popBackStack(). Ids 9 and 10 both
        // navigate to "cart", and ids 8 and 11 run the same steps.
        switch (this.id) {
            case 0:
                this.navController.navigateUp();
                return Unit.INSTANCE;
            case 1:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navController.navigateUp();
                return Unit.INSTANCE;
            case 7:
                // With no previous entry or no saved state handle, nothing is flagged and
                // pendingReload keeps its value.
                NavBackStackEntry previousBackStackEntry = this.navController.getPreviousBackStackEntry();
                if (previousBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // The key string must match exactly what the receiving screen reads from
                        // its saved state.
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                        // pendingReload is cleared only after the flag has been written, so a
                        // reload is not dropped when there is no entry to write it to.
                        com.albelix.utils.SessionReloadTracker.shared.pendingReload = false;
                    }
                }
                return Unit.INSTANCE;
            case 8:
                NavController controller = this.navController;
                try {
                    // A failed lookup for one route is swallowed, so the lookups that follow still
                    // run.
                    NavBackStackEntry backStackEntry = controller.getBackStackEntry("session_list");
                    SavedStateHandle savedStateHandle2 = backStackEntry != null ? backStackEntry.getSavedStateHandle() : null;
                    if (savedStateHandle2 != null) {
                        savedStateHandle2.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception unused) {
                }
                try {
                    NavBackStackEntry backStackEntry2 = controller.getBackStackEntry("myBookings");
                    SavedStateHandle savedStateHandle3 = backStackEntry2 != null ? backStackEntry2.getSavedStateHandle() : null;
                    if (savedStateHandle3 != null) {
                        savedStateHandle3.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception unused2) {
                }
                // The previous entry is flagged too. It may be one of the entries above; setting
                // TRUE again changes nothing.
                NavBackStackEntry previousBackStackEntry2 = controller.getPreviousBackStackEntry();
                if (previousBackStackEntry2 != null) {
                    SavedStateHandle savedStateHandle4 = previousBackStackEntry2.getSavedStateHandle();
                    if (savedStateHandle4 != null) {
                        savedStateHandle4.set("sessions_should_reload", Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                this.navController.navigate("cart", null, null);
                return Unit.INSTANCE;
            case 10:
                this.navController.navigate("cart", null, null);
                return Unit.INSTANCE;
            case 11:
                NavController controller2 = this.navController;
                try {
                    // The same three steps as id 8, in the same order.
                    NavBackStackEntry backStackEntry3 = controller2.getBackStackEntry("session_list");
                    SavedStateHandle savedStateHandle5 = backStackEntry3 != null ? backStackEntry3.getSavedStateHandle() : null;
                    if (savedStateHandle5 != null) {
                        savedStateHandle5.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception unused3) {
                }
                try {
                    NavBackStackEntry backStackEntry4 = controller2.getBackStackEntry("myBookings");
                    SavedStateHandle savedStateHandle6 = backStackEntry4 != null ? backStackEntry4.getSavedStateHandle() : null;
                    if (savedStateHandle6 != null) {
                        savedStateHandle6.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception unused4) {
                }
                NavBackStackEntry previousBackStackEntry3 = controller2.getPreviousBackStackEntry();
                if (previousBackStackEntry3 != null) {
                    SavedStateHandle savedStateHandle7 = previousBackStackEntry3.getSavedStateHandle();
                    if (savedStateHandle7 != null) {
                        savedStateHandle7.set("sessions_should_reload", Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
