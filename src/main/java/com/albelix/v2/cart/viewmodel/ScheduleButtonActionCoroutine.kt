/*
 * Runs a schedule button action through the repository for the resolved program id and shows the
 * action overlay while the call is pending.
 */
package com.albelix.v2.cart.viewmodel

import com.albelix.mfClass.model.MFEventScheduleButtons

class ScheduleButtonActionCoroutine(
    private val cartViewModel: CartViewModel
) {
    suspend operator fun invoke(buttons: MFEventScheduleButtons): Result<*> {
        cartViewModel.mutableActionOverlayVisible.value = true
        val result = cartViewModel.repository.executeScheduleButtonAction(
            button = buttons,
            programId = cartViewModel.resolveProgramId(cartViewModel.module)
        )
        cartViewModel.mutableActionOverlayVisible.value = false
        // Returns the result unchanged, so the caller handles success or failure.
        return result
    }
}
