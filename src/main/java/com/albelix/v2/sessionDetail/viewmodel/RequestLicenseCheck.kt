/*
 * A SessionDetailUiState variant that requests a license check for a licence; the context ID is
 * optional.
 */
package com.albelix.v2.sessionDetail.viewmodel

data class RequestLicenseCheck(
    val licence: String,
    val contextId: String?
) : SessionDetailUiState()
