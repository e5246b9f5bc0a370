package com.albelix.v2.sessionDetail.viewmodel

/**
 * Re-runs loadSessionDetail only, without raising any refresh flags.
 */
internal suspend fun SessionDetailsViewModel.loadSessionDetailAgain() {
    loadSessionDetail()
}
