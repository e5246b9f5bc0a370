/*
 * Fills resolvedSession for one session ID. It takes the session from the view model's loaded list
 * when it is there, and otherwise fetches it through the repository and records any failure in
 * resolveError.
 */
package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState

import com.albelix.v2.sessionDetail.repository.SessionDetailRepositoryImpl
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

suspend fun resolveSession(
    viewModel: SessionsViewModelContract,
    sessionId: String?,
    repository: SessionDetailRepositoryImpl,
    resolveError: MutableState<String?>,
    sessionFetchedByNav: MutableState<Boolean>,
    resolvedSession: MutableState<SessionListItemPresentable?>,
) {
    // Both flags are reset first, so a rerun for another ID never shows the previous error or
    // fetched flag. A null sessionId throws at the !! below.
    resolveError.value = null
    sessionFetchedByNav.value = false

    // Fast path: session already in pre-loaded list
    viewModel.getSessionById(sessionId!!)?.let {
        resolvedSession.value = it
        return
    }

    // Slow path: fetch by ID
    repository.fetchSessionDetail(sessionId).fold(
        onSuccess = { presentable ->
            resolvedSession.value = presentable
            sessionFetchedByNav.value = true
        },
        onFailure = { error ->
            resolvedSession.value = null
            resolveError.value = error.message ?: "Failed to load session"
        }
    )
}
