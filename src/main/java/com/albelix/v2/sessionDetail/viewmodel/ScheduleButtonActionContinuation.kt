package com.albelix.v2.sessionDetail.viewmodel

import com.albelix.mfClass.model.MFEventScheduleButtons

/**
 * Loader stays visible for the whole repository call and is cleared before either Result is
 * returned.
 */
internal suspend fun SessionDetailsViewModel.scheduleButtonAction(buttons: MFEventScheduleButtons): Result<Any?> {
    _showLoader.value = true
    val programId = _ui.value.session.programId
    val result = repository.executeScheduleButtonAction(buttons, programId)
    _showLoader.value = false
    return result
}
