/*
 * Runs the detail screen's first load, either refreshing only the prices or loading the full
 * session details.
 */
package com.albelix.v2.sessionDetail.viewmodel

class InitialDetailLoader(
    private val viewModel: SessionDetailsViewModel
) {
    suspend fun load() {
        if (viewModel.skipInitialDetailFetch) {
            viewModel._showLoader.value = true
            // Reuses the current session's slot reference instead of fetching the details again.
            val slotRef = viewModel._ui.value.session.slotReference
            viewModel.fetchPrice(slotRef)
            viewModel._showLoader.value = false
        } else {
            viewModel.loadSessionDetail()
        }
    }
}
