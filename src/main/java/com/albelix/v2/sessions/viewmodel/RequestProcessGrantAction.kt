/*
 * UI event that wraps a single GrantAction to be processed.
 */
package com.albelix.v2.sessions.viewmodel

import com.albelix.utils.GrantAction

data class RequestProcessGrantAction(
    val grantAction: GrantAction
) : SessionUiEvent()
