/*
 * Creates SessionCalendarViewModel instances from a shared repository and launch options, and
 * rejects any other requested class.
 */
package com.albelix.v2.sessions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.albelix.v2.sessions.repository.SessionRepository

class ScheduleSessionsViewModelFactory(
    private val repository: SessionRepository,
    private val launchOptions: Map<String, Any?>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true for SessionCalendarViewModel or any of its supertypes, so a request for
        // plain ViewModel also gets this class.
        if (modelClass.isAssignableFrom(SessionCalendarViewModel::class.java)) {
            return SessionCalendarViewModel(
                repository = repository,
                launchOptions = launchOptions
            ) as T
        }
        // Any unrelated class fails fast instead of returning null.
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
