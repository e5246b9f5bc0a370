package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

/**
 * On pull to refresh, forces a reload of the session list.
 */
suspend fun PullRefreshEffect(
    vm: SessionsViewModelContract,
    isListPullRefreshing: MutableState<Boolean>
) {
    isListPullRefreshing.value = true
    try {
        vm.getSessions(true)
    } finally {
        // The finally block clears the refreshing indicator even when the fetch throws or is
        // cancelled.
        isListPullRefreshing.value = false
    }
}
