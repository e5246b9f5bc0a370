/*
 * Composable body that reruns MyBookingsScreenKt.SessionsReloadEffect with the stored owner and
 * MyBookingsViewState. Both index branches make the same call, so index does not change what runs.
 * The composer comes from the first argument. The changed value passed on is a4_2.a applied to
 * flags with bit 1 set, not the incoming changedArg.
 */
package com.albelix.v2.mybookings.ui;

import androidx.compose.runtime.a4_2;
import androidx.lifecycle.u1_2;

import an.ComposeFunction2;

import com.albelix.v2.mybookings.viewmodel.MyBookingsViewState;

import common.UnitValue;

public final class MyBookingsScreenRefresher implements ComposeFunction2 {

    public final int index;
    public final u1_2 owner;
    public final MyBookingsViewState viewModel;
    public final int flags;

    public MyBookingsScreenRefresher(u1_2 owner,
                                     MyBookingsViewState viewModel, int flags, int index) {
        this.index = index;
        this.owner = owner;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0: {

                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                int updated = a4_2.a(flags | 1);
                MyBookingsScreenKt.SessionsReloadEffect(owner, viewModel, composer, updated);
                return UnitValue.INSTANCE;
            }
            default: {

                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) composerArg;
                ((Integer) changedArg).intValue();
                int updated = a4_2.a(flags | 1);
                MyBookingsScreenKt.SessionsReloadEffect(owner, viewModel, composer, updated);
                return UnitValue.INSTANCE;
            }
        }
    }
}
