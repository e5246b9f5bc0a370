/*
 * Holds a view model and a list item, and when invoked reports a click on that item to the view
 * model.
 */
package com.albelix.v2.sessions.ui.subviews;

import com.albelix.v2.sessions.model.SessionListItemPresentable;
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListButtonAction implements Function0<Unit> {
    public final int index;
    public final SessionsViewModelContract viewModel;
    public final SessionListItemPresentable item;

    public ListButtonAction(SessionsViewModelContract viewModel, SessionListItemPresentable item, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        // The index does not change the outcome: every value, 0 or not, calls onListButtonClicked
        // with the stored item.
        switch (this.index) {
            case 0:
                this.viewModel.onListButtonClicked(this.item);
                return Unit.INSTANCE;
            default:
                this.viewModel.onListButtonClicked(this.item);
                return Unit.INSTANCE;
        }
    }
}
