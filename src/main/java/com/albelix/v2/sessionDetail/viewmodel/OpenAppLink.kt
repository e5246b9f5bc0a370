/*
 * A SessionDetailUiState variant that carries a URL to open; @JvmField exposes fromLicenseCheck as
 * a Java field.
 */
package com.albelix.v2.sessionDetail.viewmodel

data class OpenAppLink(
    val url: String,
    @JvmField val fromLicenseCheck: Boolean
) : SessionDetailUiState()
