package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * stateHolder와 currentSelectedId 값을 읽기만 함.
 */
fun ObserveSelectedIdEffect(
    stateHolder: MutableState<Int>,
    currentSelectedId: State<Int>
) {
    // Both values are read and discarded; nothing is written back.
    val localId = stateHolder.value
    val vmId = unwrapIntState(currentSelectedId)
    // 최소 관찰용 호출
    localId.toInt()
    vmId
}
