/*
 * A SessionDetailUiState variant that wraps one GrantAction for its observer to process.
 */
package com.albelix.v2.sessionDetail.viewmodel

import com.albelix.utils.GrantAction

data class RequestProcessGrantAction(
    val grantAction: GrantAction
) : SessionDetailUiState()
