/*
 * A SessionDetailUiState variant that holds the text of a success toast.
 */
package com.albelix.v2.sessionDetail.viewmodel

data class ShowSuccessToast(
    val message: String
) : SessionDetailUiState()
