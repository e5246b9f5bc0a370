/*
 * Forwards a session action straight to the view model's handleAction and adds no logic of its
 * own.
 */
package com.albelix.v2.sessions.viewmodel

import com.albelix.v2.sessions.actions.SessionAction

class OpenPaymentFlowHandler(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke(action: SessionAction) {
        viewModel.handleAction(action)
    }
}
