/*
 * Makes one view model call each time it is invoked, and the index passed in at construction
 * chooses that call.
 */
package com.albelix.v2.sessions.ui;

import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** View model callback; the index picks which action runs. */
public final class SessionsViewModelAction implements Function0<Unit> {
    public final int index;
    public final SessionsViewModelContract viewModel;

    public SessionsViewModelAction(SessionsViewModelContract viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Indices 0 and 2 both clear the schedule button alert, and 1 and 3 both clear the license
        // user message, so these pairs of indices behave identically.
        switch (this.index) {
            case 0:
                this.viewModel.clearScheduleButtonAlert();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.clearLicenseUserMessage();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.clearScheduleButtonAlert();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.clearLicenseUserMessage();
                return Unit.INSTANCE;
            default:
                // Any other index refreshes the cart count with the view model's own program id
                // hint, but only while isLoading reports true; otherwise nothing happens.
                if (this.viewModel.isLoading()) {
                    this.viewModel.refreshCartCount(this.viewModel.cartCountProgramIdHint());
                }
                return Unit.INSTANCE;
        }
    }
}
