/*
 * Refreshes the session detail view model after a cart change while the flag is set, then clears
 * the saved-state flag.
 */
package com.albelix.v2.sessionDetail

import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel

suspend fun CartReloadEffect(
    viewModel: SessionDetailsViewModel,
    detailSavedStateHandle: SavedStateHandle,
    reloadAfterCart: State<Boolean>,
) {
    if (reloadAfterCart.value) {
        viewModel.refreshAfterCartChanged()
        // Clearing the flag under this key keeps later runs from refreshing again until it is set
        // again.
        detailSavedStateHandle["sessions_should_reload"] = false
    }
}
