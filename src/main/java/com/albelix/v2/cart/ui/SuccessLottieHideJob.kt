/*
 * Hides the success animation after two seconds, and returns at once if the flag is already false.
 */
package com.albelix.v2.cart.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun SuccessLottieHideJob(
    showSuccessLottie: MutableState<Boolean>
) {
    if (showSuccessLottie.value) {
        kotlinx.coroutines.delay(2000)
        showSuccessLottie.value = false
    }
}
