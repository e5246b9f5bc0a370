package com.albelix.v2.sessions.viewmodel

import com.albelix.v2.sessions.model.SessionListItemPresentable
import java.util.Date
import state.SessionStateEmpty
import state.SessionStateLoaded

private fun SessionCalendarViewModel.`applySessionListContinuation`(
  sessionList: List<SessionListItemPresentable>,
  startDate: Date,
  endDate: Date,
  isRefresh: Boolean,
) {
  setAllSessions(sessionList)
  if (sessionList.isEmpty()) {
    calendarData.clear()
    mutableCurrentSessions.value = emptyList()
    mutableState.value = SessionStateEmpty
    mutableCurrentSelectedId.value = 0
    return
  }

  buildCalendarData(startDate, endDate)
  mutableState.value = SessionStateLoaded(days = calendarData.toList())

  // A refresh keeps the selected id; a first load, or a refresh with nothing selected (0), picks
  // the first day.
  if (!isRefresh || mutableCurrentSelectedId.value == 0) {
    mutableCurrentSelectedId.value = firstDayId
  }

  // Runs after the selection is settled so it uses the final id.
  updateSessionsForDay(mutableCurrentSelectedId.value)
}
