/*
 * Emits a NavigateToDetail event with the item's id on the calendar view model's events.
 */
package com.albelix.v2.sessions.viewmodel

import com.albelix.v2.sessions.model.SessionListItemPresentable

suspend fun SessionCalendarViewModel.emitSessionDetailNavigation(item: SessionListItemPresentable) {
    mutableListEvents.emit(NavigateToDetail(sessionId = item.id))
}
