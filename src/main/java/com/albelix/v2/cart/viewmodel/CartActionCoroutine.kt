/*
 * Forwards a cart action to the view model's handleCartAction, suspending until it returns.
 */
package com.albelix.v2.cart.viewmodel

import com.albelix.v2.cart.actions.CartAction

class CartActionCoroutine(private val cartViewModel: CartViewModel) {
    suspend operator fun invoke(action: CartAction) {
        cartViewModel.handleCartAction(action)
    }
}
