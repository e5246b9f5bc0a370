package com.albelix.v2.sessions.ui.subviews;

import com.albelix.v2.sessions.model.SessionListItemPresentable;
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract;

import mm.v0_2;

public final class ListButtonAction implements an.a_2 {
    public final int index;
    public final SessionsViewModelContract viewModel;
    public final SessionListItemPresentable item;

    public ListButtonAction(SessionsViewModelContract sessionsViewModelContract, SessionListItemPresentable sessionListItemPresentable, int i) {
        this.index = i;
        this.viewModel = sessionsViewModelContract;
        this.item = sessionListItemPresentable;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the captured item to onListButtonClicked, so every index gives the
        // same click handling.
        switch (this.index) {
            case 0:
                this.viewModel.onListButtonClicked(this.item);
                return v0_2.INSTANCE;
            default:
                this.viewModel.onListButtonClicked(this.item);
                return v0_2.INSTANCE;
        }
    }
}
