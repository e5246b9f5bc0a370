package com.albelix.v2.sessions.viewmodel

import state.SessionStateError

private fun SessionsViewModel.`handleLoadFailureContinuation`(
  isInitialLoad: Boolean,
  error: Throwable,
  dayId: Int,
) {
  // Screen-wide error only on initial load with nothing cached; else only this day empties.
  if (isInitialLoad && sessionsByDayId.isEmpty()) {
    mutableState.value = SessionStateError(error)
  } else {
    updateDaySessions(dayId, emptyList())
    if (mutableCurrentSelectedId.value == dayId) {
      mutableCurrentSessions.value = emptyList()
    }
  }
}
