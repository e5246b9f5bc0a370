package com.albelix.v2.cart.ui;

import com.albelix.v2.cart.viewmodel.CartViewModel;
import com.albelix.v2.cart.viewmodel.CartViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback bound to a cart view model. Variant picks the call: 0 dismiss the alert, 1
 * confirm a message (flushes a pending refresh), 2 reload the cart with true, 3 the alert's "yes"
 * (runs its action), 4 close the alert, and any other value clears the license user message.
 */
public final class CartViewModelAction implements Function0<Unit> {
    // Selects which view model action this instance runs.
    public final int variant;
    public final CartViewModelContract viewModel;

    public CartViewModelAction(CartViewModelContract viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Every branch casts to CartViewModel, so any other CartViewModelContract implementation
        // throws ClassCastException here.
        switch (variant) {
            case 0:
                ((CartViewModel) viewModel).dismissScheduleButtonAlert();
                return Unit.INSTANCE;
            case 1:
                ((CartViewModel) viewModel).processPendingRefresh();
                return Unit.INSTANCE;
            case 2:
                ((CartViewModel) viewModel).loadCart(true);
                return Unit.INSTANCE;
            case 3:
                ((CartViewModel) viewModel).confirmScheduleButtonAction();
                return Unit.INSTANCE;
            case 4:
                ((CartViewModel) viewModel).dismissScheduleButtonAlert();
                return Unit.INSTANCE;
            default:
                ((CartViewModel) viewModel).clearLicenseUserMessage();
                return Unit.INSTANCE;
        }
    }
}
