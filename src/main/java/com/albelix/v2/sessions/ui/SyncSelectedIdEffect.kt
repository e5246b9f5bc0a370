package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Syncs the selected id into the local state.
 */
fun SyncSelectedIdEffect(
    selectedId: MutableState<Int>,
    currentSelectedId: State<Int>
) {
    // Overwrites the local selection on every call with the view-model value.
    selectedId.value = unwrapIntState(currentSelectedId)
}
