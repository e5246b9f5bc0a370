/*
 * Runs the same sequence as a refresh: count refresh, sessions-changed signal, then a cart reload
 * without the full-screen loader.
 */
package com.albelix.v2.cart.viewmodel

class CartRetryCoroutine(private val cartViewModel: CartViewModel) {
    operator fun invoke() {
        cartViewModel.onRefreshCartCount.invoke(cartViewModel.resolveProgramId(cartViewModel.module))
        cartViewModel.onSessionsDataChanged.invoke()
        cartViewModel.loadCart(showFullScreenLoader = false)
    }
}
