package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * 선택된 ID를 로컬 상태와 동기화.
 */
fun SyncSelectedIdEffect(
    selectedId: MutableState<Int>,
    currentSelectedId: State<Int>
) {
    // Overwrites the local selection on every call with the view-model value.
    selectedId.value = unwrapIntState(currentSelectedId)
}
