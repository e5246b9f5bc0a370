/*
 * One-shot UI event carrying a URL to open plus a Boolean flag.
 */
package com.albelix.v2.sessions.viewmodel

data class OpenAppLink(val url: String, val fromLicenseCheck: Boolean) : SessionUiEvent()
