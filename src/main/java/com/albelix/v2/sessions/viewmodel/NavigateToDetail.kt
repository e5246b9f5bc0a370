/*
 * One-shot UI event carrying the session id to navigate to.
 */
package com.albelix.v2.sessions.viewmodel

data class NavigateToDetail(val sessionId: String) : SessionUiEvent()
