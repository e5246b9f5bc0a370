/*
 * Asks the view model for sessions, passing false, only when isLicensed is false.
 */
package com.albelix.v2.sessions.ui

import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

suspend fun LoadSessionsIfEmpty(viewModel: SessionsViewModelContract) {
    if (!viewModel.isLicensed) {
        viewModel.getSessions(false)
    }
}
