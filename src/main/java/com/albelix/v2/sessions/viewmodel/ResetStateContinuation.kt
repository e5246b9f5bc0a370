/*
 * Returns the calendar state to idle, overwriting whatever state it held.
 */
package com.albelix.v2.sessions.viewmodel

import state.SessionStateIdle

private fun SessionCalendarViewModel.`resetStateContinuation`() {
  mutableState.value = SessionStateIdle
}
