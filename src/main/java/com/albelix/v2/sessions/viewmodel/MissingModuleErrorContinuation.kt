/*
 * Flags a missing session module by setting the calendar state to an error.
 */
package com.albelix.v2.sessions.viewmodel

import state.SessionStateError

private fun SessionCalendarViewModel.`missingModuleErrorContinuation`() {
  mutableState.value = SessionStateError(
    IllegalArgumentException("Missing SessionModule"),
  )
}
