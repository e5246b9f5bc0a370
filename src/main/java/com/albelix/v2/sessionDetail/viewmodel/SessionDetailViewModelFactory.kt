/*
 * Builds a SessionDetailsViewModel for a ViewModelProvider, passing it the repository, session,
 * module, cart-refresh callback and resume flag held here.
 */
package com.albelix.v2.sessionDetail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.albelix.module.Module
import com.albelix.v2.sessionDetail.repository.SessionDetailRepository
import com.albelix.v2.sessions.model.SessionListItemPresentable

class SessionDetailViewModelFactory(
    private val repository: SessionDetailRepository,
    private val session: SessionListItemPresentable,
    private val module: Module,
    private val onCartCountShouldRefresh: (String) -> Unit,
    val refreshOnResume: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; each call returns a new SessionDetailsViewModel cast to T.
        return SessionDetailsViewModel(repository, session, module, onCartCountShouldRefresh, refreshOnResume) as T
    }
}
