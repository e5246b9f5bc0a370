/*
 * Stores one day's fetched sessions and, when that day is the selected one, shows them on screen.
 */
package com.albelix.v2.sessions.viewmodel

import com.albelix.v2.sessions.model.SessionListItemPresentable

private fun SessionsViewModel.`applyDaySessionsContinuation`(
  sessionList: List<SessionListItemPresentable>,
  dayId: Int,
) {
  mergeSessions(sessionList)
  updateDaySessions(dayId, sessionList)

  if (mutableCurrentSelectedId.value == dayId) {
    mutableCurrentSessions.value = sessionList
  }

  // The cart count uses the first session's programId, so an empty list passes null.
  refreshCartCount(sessionList.firstOrNull()?.programId)
}
