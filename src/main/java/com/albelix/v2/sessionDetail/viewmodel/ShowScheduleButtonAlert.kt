/*
 * A SessionDetailUiState variant for an alert tied to one schedule button; its title and message
 * may be null.
 */
package com.albelix.v2.sessionDetail.viewmodel

import com.albelix.mfClass.model.MFEventScheduleButtons

data class ShowScheduleButtonAlert(
    val button: MFEventScheduleButtons,
    val title: String?,
    val message: String?,
) : SessionDetailUiState()
