/*
 * Captures the arguments of a SessionListView_V_9fs2A call and replays them with the composer
 * handed to invoke, so one instance can draw the same session list again on each call.
 */
package com.albelix.v2.sessions.ui.subviews;

import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.v_2;

import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract;

import navigation.ActivityExitHandler;

import java.util.List;

public final class SessionListContent implements an.e {
    public final List sessions;
    public final com.albelix.module.Module module;
    public final ActivityExitHandler exitHandler;
    public final boolean enabled;
    public final an.a_2 callback;
    public final long color;
    public final SessionsViewModelContract viewModel;
    /**
     * Bit 0 is OR-ed into this value on every call, but the field itself is never changed.
     */
    public final int changedFlags;

    public SessionListContent(List list, com.albelix.module.Module module, ActivityExitHandler activityExitHandler, boolean z, an.a_2 callback, long j, SessionsViewModelContract sessionsViewModelContract, int i) {
        this.sessions = list;
        this.module = module;
        this.exitHandler = activityExitHandler;
        this.enabled = z;
        this.callback = callback;
        this.color = j;
        this.viewModel = sessionsViewModelContract;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).intValue();
        // The integer argument must be an Integer for the cast above, but only the stored flags,
        // OR-ed with 1 and passed through a4_2.a, reach the list view.
        int flags = a4_2.a(this.changedFlags | 1);
        an.a_2 action = this.callback;
        long j = this.color;
        SessionsViewModelContract sessionsViewModelContract = this.viewModel;
        SessionListViewKt.SessionListView_V_9fs2A(this.sessions, this.module, this.exitHandler, this.enabled, action, j, sessionsViewModelContract, composer, flags);
        return mm.v0_2.INSTANCE;
    }
}
