/*
 * Shows the licence user message dialog for the current title and message pair, and does nothing
 * when there is no pair, no activity, or the activity is finishing.
 */
package com.albelix.v2.cart.ui

import android.app.Activity

import androidx.compose.runtime.State

import com.albelix.v2.cart.viewmodel.CartViewModelContract

internal suspend fun LicenseUserMessageJob(
    activity: Activity?,
    licenseUserMessage: State<Pair<String, String>?>,
    vm: CartViewModelContract
) {
    val data = licenseUserMessage.value ?: return
    val activitySafe = activity ?: return
    activitySafe.takeUnless { it.isFinishing }?.let {
        val title = data.first
        val message = data.second
        DialogHelper.showDialog(it, DialogType.LicenseUserMessage, title, message, CartViewModelAction(vm, 5))
    }
}
