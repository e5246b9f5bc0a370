/*
 * Resets the view model's screen state to idle by writing SessionStateIdle directly.
 */
package com.albelix.v2.sessions.viewmodel

import state.SessionStateIdle

class EmitEmptyState(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = SessionStateIdle
    }
}
