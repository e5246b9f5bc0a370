/*
 * Composable body with two forms, chosen by which constructor is used. caseIndex 0 redraws
 * MyBookingsScreenKt.MyBookingsScreen from a back callback, a MyBookingsViewState and a result
 * callback. caseIndex 1 redraws SessionDetailScreenKt.SessionDetailScreen from an
 * ActivityExitHandler and two view models. The generic target, viewModel and callback fields hold
 * different types in each form, and invoke casts them back. owner, flag and changed are forwarded
 * unchanged, while flags is passed through a4_2.a with bit 1 set.
 */
package com.albelix.v2.mybookings.ui;

import androidx.compose.runtime.a4_2;
import androidx.lifecycle.u1_2;

import an.ComposeFunction0;
import an.ComposeFunction1;
import an.ComposeFunction2;

import com.albelix.v2.mybookings.viewmodel.MyBookingsViewState;
import com.albelix.v2.sessionDetail.SessionDetailScreenKt;
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel;
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract;

import common.UnitValue;

import navigation.ActivityExitHandler;

public final class MyBookingsScreenLambda implements ComposeFunction2 {

    public final int caseIndex;
    public final Object target;
    public final Object viewModel;
    public final Object callback;
    public final u1_2 owner;
    public final boolean flag;
    public final int flags;
    public final int changed;

    /**
     * Fixes caseIndex at 0, so invoke renders MyBookingsScreen.
     */
    public MyBookingsScreenLambda(ComposeFunction0 onBack,
                                  MyBookingsViewState myBookingsViewState, ComposeFunction1 onResult,
                                  u1_2 owner, boolean flag, int flags, int changed) {
        this.caseIndex = 0;
        this.target = onBack;
        this.viewModel = myBookingsViewState;
        this.callback = onResult;
        this.owner = owner;
        this.flag = flag;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {

                ComposeFunction0 composeFunction0 = (ComposeFunction0) target;
                MyBookingsViewState myBookingsViewState = (MyBookingsViewState) viewModel;
                ComposeFunction1 composeFunction1 = (ComposeFunction1) callback;
                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                int updated = a4_2.a(flags | 1);
                // The two screens take their arguments in different orders: here owner comes
                // before flag, while SessionDetailScreen takes flag first.
                MyBookingsScreenKt.MyBookingsScreen(composeFunction0, myBookingsViewState, composeFunction1, owner, flag, composer, updated, changed);
                return UnitValue.INSTANCE;
            }
            default: {

                ActivityExitHandler activityExitHandler = (ActivityExitHandler) target;
                SessionDetailsViewModel sessionDetailsViewModel = (SessionDetailsViewModel) viewModel;
                SessionsViewModelContract sessionsViewModelContract = (SessionsViewModelContract) callback;
                androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                int updated2 = a4_2.a(flags | 1);
                SessionDetailScreenKt.SessionDetailScreen(activityExitHandler, sessionDetailsViewModel, sessionsViewModelContract, flag, owner, composer2, updated2, changed);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Fixes caseIndex at 1; invoke treats every non-zero index as this form.
     */
    public MyBookingsScreenLambda(ActivityExitHandler activityExitHandler,
                                  SessionDetailsViewModel sessionDetailsViewModel,
                                  SessionsViewModelContract sessionsViewModelContract,
                                  boolean flag, u1_2 owner, int flags, int changed) {
        this.caseIndex = 1;
        this.target = activityExitHandler;
        this.viewModel = sessionDetailsViewModel;
        this.callback = sessionsViewModelContract;
        this.flag = flag;
        this.owner = owner;
        this.flags = flags;
        this.changed = changed;
    }
}
