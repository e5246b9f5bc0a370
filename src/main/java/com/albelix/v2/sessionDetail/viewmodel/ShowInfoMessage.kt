/*
 * A SessionDetailUiState variant for an informational message; the title and message are both
 * required.
 */
package com.albelix.v2.sessionDetail.viewmodel

data class ShowInfoMessage(
    val title: String,
    val message: String
) : SessionDetailUiState()
