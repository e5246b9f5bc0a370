package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

/**
 * Coming back from the session detail with the signal set, reloads the list once more.
 */
suspend fun ReloadSessionsOnBackRefresh(
    vm: SessionsViewModelContract,
    listSavedStateHandle: SavedStateHandle,
    shouldReloadFromDetail: State<Boolean>,
    isBackRefreshLoading: MutableState<Boolean>
) {
    if (shouldReloadFromDetail.value) {
        isBackRefreshLoading.value = true
        vm.getSessions(true)
        isBackRefreshLoading.value = false
        // The flag is cleared only after the fetch returns, so each back signal triggers exactly
        // one extra reload.
        listSavedStateHandle["sessions_should_reload"] = false
    }
}
