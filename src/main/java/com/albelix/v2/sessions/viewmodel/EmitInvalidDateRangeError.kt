package com.albelix.v2.sessions.viewmodel

import state.SessionStateError

/**
 * An IllegalStateException marks an invalid date range as a state problem, not a bad argument.
 */
class EmitInvalidDateRangeError(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableState.value =
            SessionStateError(IllegalStateException("Invalid date range"))
    }
}
