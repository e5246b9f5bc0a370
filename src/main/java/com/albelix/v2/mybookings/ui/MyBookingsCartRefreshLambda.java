/*
 * Function1 that passes the string it receives to SessionsViewModel.refreshCartCount. Every kind
 * value makes the same call, so kind does not change the result.
 */
package com.albelix.v2.mybookings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.albelix.v2.sessions.viewmodel.SessionsViewModel;


public final class MyBookingsCartRefreshLambda implements Function1<String, Unit> {

    public final int kind;
    public final SessionsViewModel viewModel;

    public MyBookingsCartRefreshLambda(SessionsViewModel sessionsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = sessionsViewModel;
    }

    /**
     * Returns Unit.INSTANCE after the view model call returns, and passes the string through
     * unchanged.
     */
    @Override
    public final Unit invoke(String s) {
        switch (kind) {
            case 0:
                viewModel.refreshCartCount(s);
                return Unit.INSTANCE;
            default:
                viewModel.refreshCartCount(s);
                return Unit.INSTANCE;
        }
    }
}
