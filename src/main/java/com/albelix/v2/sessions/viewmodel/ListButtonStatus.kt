package com.albelix.v2.sessions.viewmodel

/** View-shaped list button (label + style). Navigation is emitted as [NavigateToDetail]. */
data class ListButtonStatus(val label: String, val scheduleButtonStyle: ButtonStyle)
