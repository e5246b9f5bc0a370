package com.albelix.v2.sessions.viewmodel

private fun SessionsViewModel.`updateDaySessionsContinuation`(dayId: Int) {
  updateDaySessions(dayId, sessionsByDayId[dayId] ?: emptyList())

  // Only the selected day's list is pushed to the visible sessions.
  if (mutableCurrentSelectedId.value == dayId) {
    mutableCurrentSessions.value = sessionsByDayId[dayId] ?: emptyList()
  }
}
