package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Only reads the stateHolder and currentSelectedId values.
 */
fun ObserveSelectedIdEffect(
    stateHolder: MutableState<Int>,
    currentSelectedId: State<Int>
) {
    // Both values are read and discarded; nothing is written back.
    val localId = stateHolder.value
    val vmId = unwrapIntState(currentSelectedId)
    // Minimal calls, only to observe
    localId.toInt()
    vmId
}
