package com.albelix.v2.sessionDetail.viewmodel

import com.albelix.v2.sessions.actions.SessionAction

/**
 * Suspend entry point passing the event unchanged to handleProcessorEvent.
 */
internal suspend fun SessionDetailsViewModel.processorEvent(event: SessionAction) {
    handleProcessorEvent(event)
}
