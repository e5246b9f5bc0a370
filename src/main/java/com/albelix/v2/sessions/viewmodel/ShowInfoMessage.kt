/*
 * UI event carrying a non-null title and message for an informational display.
 */
package com.albelix.v2.sessions.viewmodel

data class ShowInfoMessage(
    val title: String,
    val message: String
) : SessionUiEvent()
