/*
 * Click action that, when invoked, calls one clear method on the held SessionDetailsViewModel,
 * chosen by kind, and then returns Unit.
 */
package com.albelix.v2.sessionDetail;

import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionDetailActionLambda implements Function0<Unit> {
    public final int kind;
    public final SessionDetailsViewModel viewModel;

    public SessionDetailActionLambda(SessionDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 and 1 clear the license user message. Kind 2 and every other value, negatives
        // included, clear the schedule button alert, so kind 5 acts like 2.
        switch (this.kind) {
            case 0:
                this.viewModel.clearLicenseUserMessage();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.clearLicenseUserMessage();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.clearScheduleButtonAlert();
                return Unit.INSTANCE;
            default:
                this.viewModel.clearScheduleButtonAlert();
                return Unit.INSTANCE;
        }
    }
}
