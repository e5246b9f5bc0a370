package com.albelix.v2.mybookings.ui;

import an.ComposeFunction1;

import com.albelix.v2.sessions.viewmodel.SessionsViewModel;

import common.UnitValue;

/**
 * Every kind does the same thing: it forwards the string to refreshCartCount. A non-String
 * argument fails the cast before any call.
 */
public final class MyBookingsCartRefreshLambda implements ComposeFunction1 {

    public final int kind;
    public final SessionsViewModel viewModel;

    public MyBookingsCartRefreshLambda(SessionsViewModel sessionsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = sessionsViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        String s = (String) arg;
        switch (kind) {
            case 0:
                viewModel.refreshCartCount(s);
                return UnitValue.INSTANCE;
            default:
                viewModel.refreshCartCount(s);
                return UnitValue.INSTANCE;
        }
    }
}
