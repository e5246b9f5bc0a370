/*
 * Suspending helper that reports a detail-open event through the view model.
 */
package com.albelix.v2.sessionDetail

import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel

suspend fun DetailOpenEventEffect(viewModel: SessionDetailsViewModel) {
    viewModel.sendDetailOpenEvent()
}
