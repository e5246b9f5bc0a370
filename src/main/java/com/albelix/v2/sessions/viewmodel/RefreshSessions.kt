/*
 * Refreshes the cart count and reloads sessions for the selected program, then clears the selected
 * program and event ids.
 */
package com.albelix.v2.sessions.viewmodel

class RefreshSessions(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke() {
        // Read first, because the finally block clears this id.
        val programId = viewModel.selectedActionProgramId
        viewModel.refreshCartCount(programId = programId)
        viewModel.mutableShowLoader.value = true
        try {
            viewModel.getSessions(true)
        } finally {
            viewModel.mutableShowLoader.value = false
            viewModel.clearSelectedActionProgramId()
            viewModel.clearSelectedActionEventId()
        }
    }
}
