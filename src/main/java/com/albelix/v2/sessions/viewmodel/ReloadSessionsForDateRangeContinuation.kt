package com.albelix.v2.sessions.viewmodel

import java.util.Date
import state.SessionStateEmpty
import state.SessionStateLoaded

private fun SessionsViewModel.`reloadSessionsForDateRangeContinuation`(
  startDate: Date,
  endDate: Date,
  isRefresh: Boolean,
) {
  buildCalendarData(startDate, endDate)
  if (calendarData.isEmpty()) {
    mutableCurrentSessions.value = emptyList()
    mutableState.value = SessionStateEmpty
    mutableCurrentSelectedId.value = 0
    refreshCartCount(null)
    return
  }

  mutableShowLoader.value = true
  mutableState.value = SessionStateLoaded(days = calendarData.toList())
  // A refresh keeps the chosen day; a first load, or a refresh with nothing selected (0), picks
  // the first day.
  if (!isRefresh || mutableCurrentSelectedId.value == 0) {
    mutableCurrentSelectedId.value = firstDayId
  }
}
