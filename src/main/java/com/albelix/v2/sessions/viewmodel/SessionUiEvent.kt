/*
 * The two cart events carry no data and are plain singleton signals.
 */
package com.albelix.v2.sessions.viewmodel

/** One-shot effects of the sessions view model for its screen. */
abstract class SessionUiEvent

object CartOpenEvent : SessionUiEvent()

object CartUpdatedEvent : SessionUiEvent()
