package com.albelix.v2.sessions.viewmodel

import state.SessionStateError

/**
 * Puts the state into an error that reports a missing SessionModule.
 */
class EmitMissingSessionError(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableState.value =
            SessionStateError(
                IllegalArgumentException("Missing SessionModule")
            )
    }
}
