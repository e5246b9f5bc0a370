/*
 * Holds the push scope settings as a StateFlow. load fills it from the loader, and select saves
 * the choice and updates the shown scope.
 */
package com.albelix.mfmodules.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.albelix.notifications.data.repository.PushScopeSettingsLoader
import com.albelix.notifications.data.repository.PushSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import settings.ClubScopeOption
import settings.PushScopeSettings

/** The push settings: null until loaded, then the stored choice; choosing stores it. */
class PushSettingsViewModel(private val repository: PushSettingsRepository) : ViewModel() {
    private val _state = MutableStateFlow<PushScopeSettings?>(null)
    val state: StateFlow<PushScopeSettings?> = _state

    /**
     * Runs the loader synchronously on the caller's thread.
     */
    fun load() {
        _state.value = PushScopeSettingsLoader(repository).load()
    }

    fun select(option: ClubScopeOption) {
        repository.save(option.value)
        // Before load the state is still null, so a selection is saved but the shown state stays
        // null.
        _state.value = _state.value?.copy(currentScope = option.value)
    }
}
