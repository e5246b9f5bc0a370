/*
 * Passes the program id resolved from the module to onRefreshCartCount.
 */
package com.albelix.v2.cart.viewmodel

class CartNotifyCoroutine(private val cartViewModel: CartViewModel) {
    operator fun invoke() {
        cartViewModel.onRefreshCartCount.invoke(cartViewModel.resolveProgramId(cartViewModel.module))
    }
}
