package com.albelix.v2.mybookings.ui

import androidx.compose.runtime.MutableState
import com.albelix.v2.sessionDetail.repository.SessionDetailRepository2
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.viewmodel.SessionsViewModel

internal suspend fun resolveSession(
    sessionsForDetailHost: SessionsViewModel,
    sessionId: String?,
    repository: SessionDetailRepository2,
    resolveError: MutableState<String?>,
    sessionFetchedByNav: MutableState<Boolean>,
    resolvedSession: MutableState<SessionListItemPresentable?>,
) {
    // Clearing these first keeps a previous attempt's error or fetch flag from showing during this
    // resolve.
    resolveError.value = null
    sessionFetchedByNav.value = false

    // Try local list first
    val existing = sessionsForDetailHost.getSessionById(sessionId!!)
    if (existing != null) {
        resolvedSession.value = existing
        return
    }

    // Fallback to API fetch
    repository.fetchSessionDetail(sessionId)
        .onSuccess {
            // The flag marks that the session came from the API rather than from the list held by
            // the view model.
            resolvedSession.value = it
            sessionFetchedByNav.value = true
        }
        .onFailure { error ->
            resolvedSession.value = null
            // On failure the resolved session is cleared, so an older result is not shown next to
            // the error.
            resolveError.value = error.message ?: "Failed to load session"
        }
}
