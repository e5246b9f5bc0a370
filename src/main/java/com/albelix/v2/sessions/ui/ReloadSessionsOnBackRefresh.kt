package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

/**
 * 세션 상세에서 뒤로 돌아올 때 시그널이 켜져 있으면 목록을 한 번 더 새로고침.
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
