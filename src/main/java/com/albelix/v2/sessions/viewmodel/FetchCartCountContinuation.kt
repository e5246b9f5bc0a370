package com.albelix.v2.sessions.viewmodel

import com.albelix.v2.cart.repository.CartRepositoryImpl

suspend fun SessionsViewModel.fetchCartCount(programId: String) {
    // Throws ClassCastException unless the repository is a CartRepositoryImpl.
    val repo = cartCountRepository as CartRepositoryImpl
    // On failure the previous count is kept.
    repo.fetchCartCount(programId).onSuccess { count ->
        mutableCartItemCount.value = count
    }
}
