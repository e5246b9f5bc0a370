/*
 * Loads sessions for an id by calling loadDaySessions with both flags false.
 */
package com.albelix.v2.sessions.viewmodel

suspend fun SessionsViewModel.loadSessionById(id: Int) {
    loadDaySessions(id, false, false)
}
