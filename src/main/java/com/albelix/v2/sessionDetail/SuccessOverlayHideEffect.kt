/*
 * Waits 2000 ms, then hides the success overlay by clearing its state.
 */
package com.albelix.v2.sessionDetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun SuccessOverlayHideEffect(successOverlayState: MutableState<Boolean>) {
    delay(2000)
    successOverlayState.value = false
}
