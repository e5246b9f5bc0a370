package com.albelix.v2.sessions.viewmodel

import com.albelix.v2.sessions.model.SessionListItemPresentable

suspend fun SessionsViewModel.emitSessionDetailNavigation(item: SessionListItemPresentable) {
    // Only the item's id travels with the event, not the item.
    mutableListEvents.emit(NavigateToDetail(sessionId = item.id))
}
