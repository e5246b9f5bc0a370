/*
 * Builds SessionsViewModel from a repository and launch options, and adds a fresh cart repository
 * for each created instance.
 */
package com.albelix.v2.sessions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.albelix.v2.cart.repository.CartRepositoryImpl
import com.albelix.v2.sessions.repository.SessionRepository

class SessionsViewModelFactory(
    private val repository: SessionRepository,
    private val launchOptions: Map<String, Any?>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This matches SessionsViewModel or any of its supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(SessionsViewModel::class.java)) {
            // Each create call builds a new CartRepositoryImpl, so cart repositories are not
            // shared between view models.
            return SessionsViewModel(
                repository = repository,
                launchOptions = launchOptions,
                cartCountRepository = CartRepositoryImpl()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
