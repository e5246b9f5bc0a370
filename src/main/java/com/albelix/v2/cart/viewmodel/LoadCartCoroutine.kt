/*
 * Loads the cart for the resolved program id. It then publishes either the loaded state or an
 * emptied cart with an error title and message.
 */
package com.albelix.v2.cart.viewmodel

import com.albelix.myfitapplib.App
import com.albelix.uofgsport.R
import com.albelix.v2.cart.repository.CartRequestException
import kotlinx.coroutines.CoroutineScope

class LoadCartCoroutine(
    private val showFullScreenLoader: Boolean,
    private val cartViewModel: CartViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only a full-screen load raises the flag, and both outcomes clear it.
        if (showFullScreenLoader) {
            cartViewModel.mutableIsLoading.value = true
        }
        // Clears any earlier error so a retry does not keep showing it.
        cartViewModel.mutableLoadError.value = null

        cartViewModel.repository.loadCart(cartViewModel.resolveProgramId(cartViewModel.module))
            .onSuccess { state ->
                cartViewModel.applyCartState(state)
                cartViewModel.mutableIsLoading.value = false
            }
            .onFailure { throwable ->
                cartViewModel.mutableItems.value = emptyList()
                // The total, pay buttons and label are emptied along with the items, so no stale
                // cart stays beside the error.
                cartViewModel.mutableTotalFormatted.value = ""
                cartViewModel.setPayButtons(emptyList())
                cartViewModel.mutablePayButtonLabel.value = ""
                cartViewModel.mutableIsLoading.value = false
                if (throwable is CartRequestException) {
                    // Blank server text counts as missing. A blank title falls back to the common
                    // error title. A blank description falls back to the exception message, then
                    // to "".
                    val title = throwable.title?.takeIf { it.isNotBlank() }
                        ?: App.instance.getString(R.string.mf_common_error_title)
                    val message =
                        throwable.description?.takeIf { it.isNotBlank() } ?: throwable.message
                        ?: ""
                    cartViewModel.mutableLoadError.value = Pair(title, message)
                } else {
                    // Other failures use the common title with the exception message or a fixed
                    // fallback.
                    cartViewModel.mutableLoadError.value =
                        Pair(
                            App.instance.getString(R.string.mf_common_error_title),
                            throwable.message ?: "Unable to load cart."
                        )
                }
            }
    }
}
