/*
 * Puts the calendar into an error state carrying the given throwable.
 */
package com.albelix.v2.sessions.viewmodel

import state.SessionStateError

private fun SessionCalendarViewModel.`emitErrorContinuation`(error: Throwable) {
  mutableState.value = SessionStateError(error)
}
