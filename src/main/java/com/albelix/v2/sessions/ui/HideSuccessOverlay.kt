/*
 * Waits two seconds, then clears the flag that shows the success overlay.
 */
package com.albelix.v2.sessions.ui

import androidx.compose.runtime.MutableState

suspend fun HideSuccessOverlay(showSuccessAnimationOverlay: MutableState<Boolean>) {
    kotlinx.coroutines.delay(2000)
    showSuccessAnimationOverlay.value = false
}
