package com.albelix.v2.sessions.viewmodel

/**
 * Passes params straight through; the repository's result is returned as is.
 */
private suspend fun SessionsViewModel.`fetchClassSessionsContinuation`(params: Map<String, Any>) = repository.fetchClassSessions(params)
