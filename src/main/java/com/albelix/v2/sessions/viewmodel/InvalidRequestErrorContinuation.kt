/*
 * Flags bad request parameters by setting an error state holding an IllegalArgumentException.
 */
package com.albelix.v2.sessions.viewmodel

import state.SessionStateError

private fun SessionCalendarViewModel.`invalidRequestErrorContinuation`() {
  mutableState.value = SessionStateError(
    IllegalArgumentException("Invalid request parameters"),
  )
}
