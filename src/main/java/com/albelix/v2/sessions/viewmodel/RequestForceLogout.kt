/*
 * UI event requesting a forced logout, with an optional title and message.
 */
package com.albelix.v2.sessions.viewmodel

data class RequestForceLogout(
    val title: String?,
    val message: String?
) : SessionUiEvent()
