/*
 * Creates CartViewModel for a ViewModelProvider and passes along the repository, the module and
 * the three host callbacks. Asking for any other class throws IllegalArgumentException.
 */
package com.albelix.v2.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.albelix.module.Module
import com.albelix.v2.cart.repository.CartRepositoryImpl

@Suppress("UNCHECKED_CAST")
class CartViewModelFactory(
    private val repository: CartRepositoryImpl,
    private val module:     Module,
    private val onRefreshCartCount: (isShow: Boolean) -> Unit,
    private val onSessionsDataChanged: () -> Unit,
    private val onCartHostResume: () -> Unit,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel. The cast to T is unchecked,
        // which is the warning suppressed above.
        if (modelClass.isAssignableFrom(CartViewModel::class.java))
            return CartViewModel(repository, module, onRefreshCartCount, onSessionsDataChanged, onCartHostResume) as T
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
