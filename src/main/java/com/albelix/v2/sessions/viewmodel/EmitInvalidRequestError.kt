/*
 * Replaces the view model's state with an error wrapping an IllegalArgumentException, marking the
 * request parameters as rejected.
 */
package com.albelix.v2.sessions.viewmodel

import state.SessionStateError

class EmitInvalidRequestError(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableState.value =
            SessionStateError(
                IllegalArgumentException("Invalid request parameters")
            )
    }
}
