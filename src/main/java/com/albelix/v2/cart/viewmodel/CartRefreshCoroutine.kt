/*
 * Signals a cart-count refresh and a sessions change, then reloads the cart without the
 * full-screen loader.
 */
package com.albelix.v2.cart.viewmodel

class CartRefreshCoroutine(private val cartViewModel: CartViewModel) {
    operator fun invoke() {
        cartViewModel.onRefreshCartCount.invoke(cartViewModel.resolveProgramId(cartViewModel.module))
        cartViewModel.onSessionsDataChanged.invoke()
        cartViewModel.loadCart(showFullScreenLoader = false)
    }
}
