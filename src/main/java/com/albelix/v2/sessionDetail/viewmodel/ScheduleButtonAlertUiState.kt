package com.albelix.v2.sessionDetail.viewmodel

import com.albelix.mfClass.model.MFEventScheduleButtons

/** The alert that asks to confirm [button] before it runs. */
data class ScheduleButtonAlertUiState(
    val button: MFEventScheduleButtons,
    val title: String,
    val message: String,
    val showGoButton: Boolean = false,
    /** The confirm button's label: the action's own name. */
    val okTitle: String = button.title ?: "OK",
)
