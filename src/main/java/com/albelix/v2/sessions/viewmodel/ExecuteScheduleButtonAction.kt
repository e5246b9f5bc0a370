/*
 * Runs a schedule button's action through the repository for the currently selected program id.
 * The loader flag is raised before the call and lowered after it returns, and the result is passed
 * back unchanged.
 */
package com.albelix.v2.sessions.viewmodel

import com.albelix.mfClass.model.MFEventScheduleButtons

class ExecuteScheduleButtonAction(private val viewModel: SessionsViewModel) {
    suspend operator fun invoke(button: MFEventScheduleButtons): Result<Any?> {
        viewModel.mutableShowLoader.value = true
        val programId = viewModel.selectedActionProgramId
        val result = viewModel.repository.executeScheduleButtonAction(button, programId)
        viewModel.mutableShowLoader.value = false
        return result
    }
}
