package com.albelix.v2.sessionDetail.viewmodel

import com.albelix.utils.AppUtils

internal suspend fun SessionDetailsViewModel.refreshCartAndReload() {
    // The cart count refresh reads the programId held before the reload.
    onCartCountShouldRefresh(_ui.value.session.programId)
    _shouldRefreshSessionsOnBack.value = true
    AppUtils.instance.refreshSessions = true
    loadSessionDetail()
}
