package com.albelix.v2.sessions.ui;

import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** View model callback; the index picks which action runs. */
public final class SessionsViewModelAction implements Function0<Unit> {
    public final int index;
    public final SessionsViewModelContract viewModel;

    public SessionsViewModelAction(SessionsViewModelContract sessionsViewModelContract, int i) {
        this.index = i;
        this.viewModel = sessionsViewModelContract;
    }

    @Override
    public final Unit invoke() {
        // Indices 0 and 2 both clear the schedule button alert, 1 and 3 both clear the license
        // message; every other index runs the cart refresh branch.
        switch (this.index) {
            case 0:
                SessionsViewModelContract sessionsViewModelContract = this.viewModel;
                sessionsViewModelContract.clearScheduleButtonAlert();
                return Unit.INSTANCE;
            case 1:
                SessionsViewModelContract sessionsViewModelContract2 = this.viewModel;
                sessionsViewModelContract2.clearLicenseUserMessage();
                return Unit.INSTANCE;
            case 2:
                SessionsViewModelContract sessionsViewModelContract3 = this.viewModel;
                sessionsViewModelContract3.clearScheduleButtonAlert();
                return Unit.INSTANCE;
            case 3:
                SessionsViewModelContract sessionsViewModelContract4 = this.viewModel;
                sessionsViewModelContract4.clearLicenseUserMessage();
                return Unit.INSTANCE;
            default:
                SessionsViewModelContract sessionsViewModelContract5 = this.viewModel;
                // The cart count is refreshed only while the view model reports loading; otherwise
                // this branch does nothing.
                if (sessionsViewModelContract5.isLoading()) {
                    sessionsViewModelContract5.refreshCartCount(sessionsViewModelContract5.cartCountProgramIdHint());
                }
                return Unit.INSTANCE;
        }
    }
}
