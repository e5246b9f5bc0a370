/*
 * Turns each event emitted by a session view model's flow into a UI side effect: writes to Compose
 * state owned by the caller, custom toasts, navigation routes, deep links handled by a
 * BaseActivity, or launching the payment web view through the supplied launcher. Two public
 * constructors fix kind and the view model type together, and the private constructor stores the
 * view model as Any. This is why emit can cast both the event and the view model by kind alone.
 * The detail and list branches duplicate most handling, so a change to one usually needs the same
 * change in the other.
 */
package com.albelix.v2.sessionDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.albelix.module.WebModule
import com.albelix.myfitapplib.SSOActivityWebView
import com.albelix.splash.DeepLinkInfo
import com.albelix.uofgsport.R
import com.albelix.utils.BaseActivity
import com.albelix.utils.CartErrorTracker
import com.albelix.utils.SourceInfo
import com.albelix.v2.sessionDetail.viewmodel.CartUpdatedEvent
import com.albelix.v2.sessionDetail.viewmodel.OpenAppLink
import com.albelix.v2.sessionDetail.viewmodel.OpenCartEvent
import com.albelix.v2.sessionDetail.viewmodel.OpenPaymentFlow
import com.albelix.v2.sessionDetail.viewmodel.RequestForceLogout
import com.albelix.v2.sessionDetail.viewmodel.RequestLicenseCheck
import com.albelix.v2.sessionDetail.viewmodel.RequestProcessGrantAction
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailUiState
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessionDetail.viewmodel.ShowInfoMessage
import com.albelix.v2.sessionDetail.viewmodel.ShowScheduleButtonAlert
import com.albelix.v2.sessionDetail.viewmodel.ShowSuccessToast
import kotlinx.coroutines.flow.FlowCollector
import org.parceler.Parcels
import payment.PaymentFlowResponse

// kind 0 collects session detail events, kind 1 collects session list events
class SessionEventCollector private constructor(
    private val kind: Int,
    private val activity: Activity?,
    private val context: Context,
    private val paymentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val navController: NavHostController,
    private val viewModel: Any,
    private val actionInfoState: MutableState<Pair<String?, String?>?>,
    private val successOverlayState: MutableState<Boolean>,
    private val pendingPaymentState: MutableState<PaymentFlowResponse?>,
) : FlowCollector<Any?> {
    /**
     * Detail variant: sets kind 0 so emit treats values as SessionDetailUiState and the view model
     * as SessionDetailsViewModel.
     */
    constructor(
        activity: Activity?,
        context: Context,
        paymentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        navController: NavHostController,
        viewModel: SessionDetailsViewModel,
        actionInfoState: MutableState<Pair<String?, String?>?>,
        successOverlayState: MutableState<Boolean>,
        pendingPaymentState: MutableState<PaymentFlowResponse?>,
    ) : this(
        0,
        activity,
        context,
        paymentLauncher,
        navController,
        viewModel,
        actionInfoState,
        successOverlayState,
        pendingPaymentState
    )

    /**
     * List variant: takes navController first rather than fourth and sets kind 1, so emit casts to
     * the sessions contract and its SessionUiEvent types.
     */
    constructor(
        navController: NavHostController,
        activity: Activity?,
        context: Context,
        paymentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        viewModel: com.albelix.v2.sessions.viewmodel.SessionsViewModelContract,
        actionInfoState: MutableState<Pair<String?, String?>?>,
        successOverlayState: MutableState<Boolean>,
        pendingPaymentState: MutableState<PaymentFlowResponse?>,
    ) : this(
        1,
        activity,
        context,
        paymentLauncher,
        navController,
        viewModel,
        actionInfoState,
        successOverlayState,
        pendingPaymentState
    )

    /**
     * Each emitted value is cast to the event type for this kind, and a value of another type
     * throws ClassCastException, ending collection.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as SessionDetailUiState
                val viewModel = viewModel as SessionDetailsViewModel
                when (event) {
                    is RequestLicenseCheck -> {
                        // Without an activity the license check is skipped silently.
                        activity?.let { viewModel.requestLicenseCheck(it, event.licence, event.contextId) }
                    }
                    is OpenAppLink -> {
                        activity?.let {
                            val deeplinkInfo = DeepLinkInfo(event.url).apply {
                                isLicenceCheck = event.fromLicenseCheck
                            }
                            // The source type is 8 when the link came from a license check and 10
                            // otherwise, and it is passed with the URL to handleDeepLink.
                            val sourceType = if (event.fromLicenseCheck) 8 else 10
                            (activity as? BaseActivity)
                                ?.handleDeepLink(deeplinkInfo, SourceInfo(sourceType, event.url))
                        }
                    }
                    is ShowScheduleButtonAlert -> Unit
                    is ShowInfoMessage -> actionInfoState.value = event.title to event.message
                    is ShowSuccessToast -> {
                        // Inflates the cart toast layout and attaches it to a Toast; with no
                        // activity, the layout comes from the context and has a null parent.
                        val message = event.message
                        (activity?.layoutInflater ?: android.view.LayoutInflater.from(context))
                            .inflate(R.layout.mf_cart_toast, activity?.findViewById<ViewGroup>(R.id.mf_toast_layout_root))
                            .apply toastLayout@{
                                findViewById<android.widget.TextView>(R.id.toast_message)?.text = message
                                Toast(context.applicationContext).apply {
                                    // The toast sits at the bottom, raised 200 pixels, and shows
                                    // for Toast.LENGTH_SHORT.
                                    setGravity(Gravity.BOTTOM, 0, 200)
                                    duration = Toast.LENGTH_SHORT
                                    view = this@toastLayout
                                    show()
                                }
                            }
                    }
                    // Showing the overlay here relies on SuccessOverlayHideEffect to set the state
                    // back to false after 2000 ms.
                    CartUpdatedEvent -> successOverlayState.value = true
                    is OpenPaymentFlow -> {
                        val body = event.response
                        // A missing template returns from emit for this event only, and collection
                        // carries on with the next event.
                        val template = body.paymentTemplate ?: return
                        val proceedUrl = template.proceedButton
                        // A non-blank proceed button stores the whole response for the caller to
                        // act on; null, "" or "   " instead opens SSOActivityWebView at once.
                        if (!proceedUrl.isNullOrBlank()) {
                            pendingPaymentState.value = body
                        } else {
                            Intent(context, SSOActivityWebView::class.java).apply {
                                // The template and its web module are wrapped with Parceler so the
                                // web view activity can unwrap them from these extras.
                                putExtra("paymentTemplate", Parcels.wrap(template))
                                putExtra("isFromPayment", true)
                                putExtra(
                                    "Module_PARCEL_KEY",
                                    Parcels.wrap(WebModule::class.java, template.webModule)
                                )
                            }.also { paymentLauncher.launch(it, null) }
                        }
                    }
                    is RequestForceLogout -> {
                        // Both arguments are null, so the report carries no detail from the event.
                        CartErrorTracker.report(null, null)
                        // Missing title or message falls back to fixed English text, so the info
                        // dialog always has both parts.
                        actionInfoState.value = (event.title ?: "Logged out") to
                            (event.message ?: "Please sign in again.")
                    }
                    is RequestProcessGrantAction -> {
                        activity?.let { viewModel.processGrantAction(it, event.grantAction) }
                    }
                    // Navigates to the "cart" route, which must exist in this NavHostController's
                    // graph.
                    OpenCartEvent -> navController.navigate("cart")
                }
            }
            else -> {
                // List events come from the sessions view model package, and their types share
                // names with the detail events but are distinct classes.
                val event = value as com.albelix.v2.sessions.viewmodel.SessionUiEvent
                val viewModel = viewModel as com.albelix.v2.sessions.viewmodel.SessionsViewModelContract
                when (event) {
                    is com.albelix.v2.sessions.viewmodel.NavigateToDetail -> {
                        // The session id is put straight into the "sessionDetail/{id}" route.
                        navController.navigate("sessionDetail/${event.sessionId}")
                    }
                    is com.albelix.v2.sessions.viewmodel.RequestLicenseCheck -> {
                        activity?.let { viewModel.requestLicenseCheck(it, event.licence, event.contextId) }
                    }
                    is com.albelix.v2.sessions.viewmodel.OpenAppLink -> {
                        // Same deep-link handling as the detail branch, with the same 8 or 10
                        // source type.
                        activity?.let {
                            val deeplinkInfo = DeepLinkInfo(event.url).apply {
                                isLicenceCheck = event.fromLicenseCheck
                            }
                            val sourceType = if (event.fromLicenseCheck) 8 else 10
                            (activity as? BaseActivity)
                                ?.handleDeepLink(deeplinkInfo, SourceInfo(sourceType, event.url))
                        }
                    }
                    // Cart opening uses the same "cart" route as OpenCartEvent in the detail
                    // branch.
                    com.albelix.v2.sessions.viewmodel.CartOpenEvent -> navController.navigate("cart")
                    is com.albelix.v2.sessions.viewmodel.ShowInfoMessage -> {
                        actionInfoState.value = event.title to event.message
                    }
                    is com.albelix.v2.sessions.viewmodel.ShowSuccessToast -> {
                        // Builds the same custom toast as the detail branch.
                        val message = event.message
                        (activity?.layoutInflater ?: android.view.LayoutInflater.from(context))
                            .inflate(R.layout.mf_cart_toast, activity?.findViewById<ViewGroup>(R.id.mf_toast_layout_root))
                            .apply toastLayout@{
                                findViewById<android.widget.TextView>(R.id.toast_message)?.text = message
                                Toast(context.applicationContext).apply {
                                    setGravity(Gravity.BOTTOM, 0, 200)
                                    duration = Toast.LENGTH_SHORT
                                    view = this@toastLayout
                                    show()
                                }
                            }
                    }
                    com.albelix.v2.sessions.viewmodel.CartUpdatedEvent -> {
                        // Set to true here, and reset by SuccessOverlayHideEffect when the caller
                        // runs it.
                        successOverlayState.value = true
                    }
                    is com.albelix.v2.sessions.viewmodel.OpenPaymentFlow -> {
                        val body = event.response
                        // Mirrors the detail branch: no template ends handling of this event, a
                        // proceed button stores the response, and otherwise the payment web view
                        // is launched.
                        val template = body.paymentTemplate ?: return
                        val proceedUrl = template.proceedButton
                        if (!proceedUrl.isNullOrBlank()) {
                            pendingPaymentState.value = body
                        } else {
                            Intent(context, SSOActivityWebView::class.java).apply {
                                putExtra("paymentTemplate", Parcels.wrap(template))
                                putExtra("isFromPayment", true)
                                putExtra(
                                    "Module_PARCEL_KEY",
                                    Parcels.wrap(WebModule::class.java, template.webModule),
                                )
                            }.also { paymentLauncher.launch(it, null) }
                        }
                    }
                    is com.albelix.v2.sessions.viewmodel.RequestForceLogout -> {
                        // Logout handling matches the detail branch, including the fallback texts.
                        CartErrorTracker.report(null, null)
                        actionInfoState.value = (event.title ?: "Logged out") to
                            (event.message ?: "Please sign in again.")
                    }
                    is com.albelix.v2.sessions.viewmodel.RequestProcessGrantAction -> {
                        // Grant actions also need an activity and are dropped when it is null.
                        activity?.let { viewModel.processGrantAction(it, event.grantAction) }
                    }
                    is com.albelix.v2.sessions.viewmodel.ShowScheduleButtonAlert -> Unit
                }
            }
        }
    }
}
