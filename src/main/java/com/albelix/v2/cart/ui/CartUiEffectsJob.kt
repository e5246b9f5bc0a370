/*
 * Collects the view model's one-off UI effects and hands each one to a CartUiEffectCollector built
 * from the caller's activity, navigation and state holders. The call suspends while collection
 * lasts, so it needs a coroutine tied to the screen, and cancelling that coroutine stops effect
 * handling.
 */
package com.albelix.v2.cart.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import androidx.navigation.NavHostController

import payment.PaymentResult

import com.albelix.v2.cart.viewmodel.CartViewModelContract

internal suspend fun CartUiEffectsJob(
    activity: Activity?,
    context: Context,
    navController: NavHostController,
    vm: CartViewModelContract,
    showSuccessLottie: MutableState<Boolean>,
    paymentLauncher: ManagedActivityResultLauncher<Intent, *>,
    paymentProceedPrompt: MutableState<PaymentResult?>
) {
    // Flow collection runs one value at a time, so a slow effect delays the next event.
    vm.uiEffects.collect(
        CartUiEffectCollector(
            activity,
            context,
            navController,
            vm,
            showSuccessLottie,
            paymentLauncher,
            paymentProceedPrompt
        )
    )
}
