/*
 * Reports an invalid date range by setting the calendar state to an error.
 */
package com.albelix.v2.sessions.viewmodel

import state.SessionStateError

private fun SessionCalendarViewModel.`invalidDateRangeErrorContinuation`() {
  mutableState.value = SessionStateError(
    IllegalStateException("Invalid date range"),
  )
}
