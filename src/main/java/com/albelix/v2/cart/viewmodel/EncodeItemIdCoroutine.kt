/*
 * Emits a session-detail effect that carries the cart item's navigation id, URL-encoded as UTF-8.
 */
package com.albelix.v2.cart.viewmodel

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import carteffects.SessionDetailEvent
import cartmodel.CartItem

class EncodeItemIdCoroutine(
    private val item: CartItem,
    private val cartViewModel: CartViewModel
) {
    suspend operator fun invoke() {
        // Form encoding turns spaces into plus signs, so "a b/c" becomes "a+b%2Fc". The id must be
        // non-null here.
        val encodedItemId = URLEncoder.encode(
            item.detailNavigationItemId!!,
            StandardCharsets.UTF_8.name()
        )
        cartViewModel.mutableUiEffects.emit(SessionDetailEvent(encodedItemId))
    }
}
