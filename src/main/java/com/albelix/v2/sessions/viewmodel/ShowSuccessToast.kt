/*
 * UI event carrying the message text for a success toast.
 */
package com.albelix.v2.sessions.viewmodel

data class ShowSuccessToast(
    val message: String
) : SessionUiEvent()
