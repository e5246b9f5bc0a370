package com.albelix.v2.cart.ui;

import com.albelix.v2.cart.viewmodel.CartViewModel;
import com.albelix.v2.cart.viewmodel.CartViewModelContract;

import mm.v0_2;

/**
 * No-argument callback bound to a cart view model. Variant picks the call: 0 dismiss, 1 confirm, 2
 * reload the cart with true, 3 cancel, 4 close, and any other value clears the license user
 * message.
 */
public final class CartViewModelAction implements an.a_2 {
    // Selects which view model action this instance runs.
    public final int variant;
    public final CartViewModelContract viewModel;

    public CartViewModelAction(CartViewModelContract viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Every branch casts to CartViewModel, so any other CartViewModelContract implementation
        // throws ClassCastException here.
        switch (variant) {
            case 0:
                ((CartViewModel) viewModel).onDismissRequest();
                return v0_2.INSTANCE;
            case 1:
                ((CartViewModel) viewModel).onConfirmRequest();
                return v0_2.INSTANCE;
            case 2:
                ((CartViewModel) viewModel).loadCart(true);
                return v0_2.INSTANCE;
            case 3:
                ((CartViewModel) viewModel).onCancelRequest();
                return v0_2.INSTANCE;
            case 4:
                ((CartViewModel) viewModel).onCloseRequest();
                return v0_2.INSTANCE;
            default:
                ((CartViewModel) viewModel).clearLicenseUserMessage();
                return v0_2.INSTANCE;
        }
    }
}
