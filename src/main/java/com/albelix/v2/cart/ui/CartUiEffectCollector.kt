/*
 * Turns each one-off cart UI event from the view model into an Android side effect: a dialog, a
 * custom toast, navigation, deep-link handling, a payment launch, or a write to Compose state that
 * the screen reads. emit dispatches on the event's type. Effects that need an activity are skipped
 * when it is null, and dialogs are also skipped once it is finishing, so such events are dropped,
 * not queued.
 */
package com.albelix.v2.cart.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import com.albelix.splash.DeepLinkInfo
import com.albelix.utils.BaseActivity
import com.albelix.utils.CartErrorTracker
import com.albelix.utils.SourceInfo
import com.albelix.v2.cart.viewmodel.CartViewModelContract
import com.albelix.v2.mybookings.ui.MyBookingsRoutes

import androidx.navigation.NavHostController

import carteffects.CartUiEvent
import carteffects.DeepLinkEvent
import carteffects.ErrorMessageEvent
import carteffects.ErrorReloadEvent
import carteffects.GrantActionEvent
import carteffects.IntentEvent
import carteffects.LicenceCheckEvent
import carteffects.MyBookingsEvent
import carteffects.PaymentResponseEvent
import carteffects.SessionDetailEvent
import carteffects.SuccessLottieEvent
import carteffects.SuccessMessageEvent
import carteffects.ToastEvent

import payment.PaymentResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * activity is nullable, so every branch that needs it guards with a safe call, while context is
 * always there as the fallback.
 */
class CartUiEffectCollector(
    val activity: Activity?,
    val context: Context,
    val navController: NavHostController,
    val vm: CartViewModelContract,
    val showSuccessLottie: MutableState<Boolean>,
    val paymentLauncher: ManagedActivityResultLauncher<Intent, *>,
    val paymentProceedPrompt: MutableState<PaymentResult?>
) : FlowCollector<CartUiEvent> {
    override suspend fun emit(value: CartUiEvent) {
        when (val n = value) {
            is LicenceCheckEvent -> {
                activity?.let {
                    vm.requestLicenseCheck(it, n.licence, n.contextId)
                }
            }

            is DeepLinkEvent -> {
                activity?.let {
                    val data = DeepLinkInfo(n.url).apply { isLicenceCheck = n.isLicenceCheck }
                    // The source id depends only on isLicenceCheck, 8 when true and 10 otherwise,
                    // and the deep link is handled only if the activity is a BaseActivity.
                    val sourceId = if (n.isLicenceCheck) 8 else 10
                    (it as? BaseActivity)?.handleDeepLink(data, SourceInfo(sourceId, n.url))
                }
            }

            is SuccessMessageEvent -> {
                activity?.takeUnless { it.isFinishing }?.let {
                    DialogHelper.showDialog(it, DialogType.SuccessAcknowledgment, n.title, n.message, CartViewModelAction(vm, 1))
                }
            }

            is ErrorMessageEvent -> {
                activity?.takeUnless { it.isFinishing }?.let {
                    DialogHelper.showDialog(it, DialogType.ErrorReloadBasket, n.title, n.message, CartViewModelAction(vm, 2))
                }
            }

            is ToastEvent -> {
                val message = n.message
                // Without an activity the layout is inflated from context, and the root lookup on
                // the next lines is then null as well.
                val inflater = activity?.layoutInflater ?: LayoutInflater.from(context)
                val layout = inflater.inflate(
                    com.albelix.uofgsport.R.layout.mf_cart_toast,
                    activity?.findViewById(com.albelix.uofgsport.R.id.mf_toast_layout_root)
                )

                // Set the text
                val tv = layout.findViewById<TextView>(com.albelix.uofgsport.R.id.toast_message)
                tv?.text = message

                // Show toast
                Toast(context.applicationContext).apply {
                    // Anchors the toast to the bottom edge, raised 250 pixels with no horizontal
                    // shift.
                    setGravity(Gravity.BOTTOM, 0, 250)
                    duration = Toast.LENGTH_SHORT
                    view = layout
                }.show()
            }

            SuccessLottieEvent -> {
                // Only raises the flag; SuccessLottieHideJob lowers it two seconds later if it
                // runs while the flag is true.
                showSuccessLottie.value = true
            }

            is IntentEvent -> {
                val intent = DialogHelper.createPaymentIntent(context, n.response)
                // createPaymentIntent may return null, and then nothing is launched and the event
                // is silently dropped.
                intent?.let { paymentLauncher.launch(intent) }
            }

            is PaymentResponseEvent -> {
                // Stores the response for the screen to act on; a later event overwrites one that
                // has not been handled yet.
                paymentProceedPrompt.value = n.response
            }

            is SessionDetailEvent -> {
                // The id goes into the route path as given, so it must already be encoded; the
                // query flag hides the toolbar cart icon.
                navController.navigate("sessionDetail/${n.encodedItemId}?hideToolbarCartIcon=true")
            }

            is ErrorReloadEvent -> {
                // Reported before the activity checks, so it runs even when no dialog can be
                // shown.
                CartErrorTracker.report(null, null)
                activity?.takeUnless { it.isFinishing }?.let {
                    // Unlike the other dialogs, this one is given a lambda that calls finish
                    // instead of a CartViewModelAction.
                    DialogHelper.showDialog(it, DialogType.ErrorReloadBasket, n.title, n.message) { it.finish() }
                }
            }

            is GrantActionEvent -> {
                activity?.let {
                    vm.processGrantAction(it, n.grantAction)
                }
            }

            MyBookingsEvent -> navController.navigate(MyBookingsRoutes.route(true))
        }
    }
}
