/*
 * A SessionDetailUiState variant that asks for a logout, with an optional title and message.
 */
package com.albelix.v2.sessionDetail.viewmodel

data class RequestForceLogout(
    val title: String?,
    val message: String?
) : SessionDetailUiState()
