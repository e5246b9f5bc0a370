/*
 * Navigation callback for a NavHostController. The id chosen at construction selects one action:
 * going up, popping the back stack, opening the "cart" route or marking earlier screens to reload
 * their sessions. Reload marking writes Boolean TRUE under the key "sessions_should_reload" into a
 * back stack entry's SavedStateHandle. Every branch returns Unit.INSTANCE, whether or not anything
 * changed.
 */
package com.albelix.v2.appointments.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackStackNavigationAction implements Function0<Unit> {
    public final int id;
    public final NavHostController navController;

    public BackStackNavigationAction(NavHostController navController, int id) {
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // Ids 0 and 6 call navigateUp(). Ids 1 to 5 and any unlisted id call popBackStack(). Ids 9
        // and 10 both navigate to "cart", and ids 8 and 11 run the same steps.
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
            case 7: {
                // Id 7 marks only the entry directly below the current one; it neither navigates
                // nor touches any other entry. With no previous entry, nothing happens at all.
                NavBackStackEntry previousBackStackEntry = this.navController.getPreviousBackStackEntry();
                if (previousBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                        // The shared pending flag is cleared only after the mark is written. It
                        // stays as it was when there is no previous entry or no handle.
                        com.albelix.utils.SessionReloadTracker.shared.pendingReload = false;
                    }
                }
                return Unit.INSTANCE;
            }
            // Id 8 marks up to three entries and then returns without navigating.
            case 8: {
                // getBackStackEntry throws IllegalArgumentException when the route is not on the
                // back stack. Each lookup has its own try, so a missing "session_list" does not
                // stop the "myBookings" mark or the previous-entry mark.
                try {
                    NavBackStackEntry backStackEntry = this.navController.getBackStackEntry("session_list");
                    SavedStateHandle savedStateHandle = backStackEntry != null ? backStackEntry.getSavedStateHandle() : null;
                    if (savedStateHandle != null) {
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception ignored) {
                }
                try {
                    NavBackStackEntry backStackEntry = this.navController.getBackStackEntry("myBookings");
                    SavedStateHandle savedStateHandle = backStackEntry != null ? backStackEntry.getSavedStateHandle() : null;
                    if (savedStateHandle != null) {
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception ignored) {
                }
                // The previous entry may be one of the two named routes already marked; writing
                // TRUE again leaves it unchanged. This lookup sits outside any try, since
                // getPreviousBackStackEntry returns null rather than throwing when there is no
                // such entry.
                NavBackStackEntry previousBackStackEntry = this.navController.getPreviousBackStackEntry();
                if (previousBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9:
                // navigate is called with null options and null navigator extras, so "cart" is
                // pushed onto the current stack with default behaviour.
                this.navController.navigate("cart", null, null);
                return Unit.INSTANCE;
            case 10:
                this.navController.navigate("cart", null, null);
                return Unit.INSTANCE;
            // Unlike id 7, ids 8 and 11 leave SessionReloadTracker.shared.pendingReload untouched.
            case 11: {
                try {
                    NavBackStackEntry backStackEntry = this.navController.getBackStackEntry("session_list");
                    SavedStateHandle savedStateHandle = backStackEntry != null ? backStackEntry.getSavedStateHandle() : null;
                    if (savedStateHandle != null) {
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception ignored) {
                }
                try {
                    NavBackStackEntry backStackEntry = this.navController.getBackStackEntry("myBookings");
                    SavedStateHandle savedStateHandle = backStackEntry != null ? backStackEntry.getSavedStateHandle() : null;
                    if (savedStateHandle != null) {
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                    }
                } catch (Exception ignored) {
                }
                NavBackStackEntry previousBackStackEntry = this.navController.getPreviousBackStackEntry();
                if (previousBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("sessions_should_reload", Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            // Covers negative ids and any id above 11.
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
