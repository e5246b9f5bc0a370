/*
 * Passes query parameters straight to the repository and returns its Result of session list items.
 */
package com.albelix.v2.sessions.viewmodel

import com.albelix.v2.sessions.model.SessionListItemPresentable

suspend fun SessionCalendarViewModel.fetchClassSessions(
    params: Map<String, String>
): Result<List<SessionListItemPresentable>> =
    repository.fetchClassSessions(params)
