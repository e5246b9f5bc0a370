/*
 * Shows the detail page for one session: a banner or plain header, location and status cards, a
 * top bar, bottom action buttons, a loader and several dialogs and overlays. Screen data comes
 * from the view model's flows, collected as Compose state. One-shot events from vm.events and from
 * SessionEventsEffect only set local states, and those states decide which dialog or overlay is
 * composed. Payments start either from a NavigateToPayment event or from the OK button of the cart
 * dialog; both use one activity-result launcher, and its result goes back to vm.onPaymentResult.
 * Reloads pass between this screen and the previous one through the "sessions_should_reload"
 * saved-state flag.
 */
package com.albelix.v2.sessionDetail

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import apptheme.ThemeProvider

import coil3.compose.AsyncImage

import colors.composeColor

import com.albelix.mfClass.model.MFPaymentTemplate
import com.albelix.uofgsport.R
import com.albelix.v2.sessionDetail.subviews.BottomButtons
import com.albelix.v2.sessionDetail.subviews.ExpandableStatusCard
import com.albelix.v2.sessionDetail.subviews.LocationInfoSection
import com.albelix.v2.sessionDetail.subviews.MFAReadMorePopup
import com.albelix.v2.sessionDetail.subviews.ReadMoreInline
import com.albelix.v2.sessionDetail.subviews.SessionDetailTopBar
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

import androidx.navigation.NavHostController

import kotlinx.coroutines.delay

import payment.PaymentDialogState
import payment.PaymentFlowResponse

/**
 * detailSavedStateHandle is read and reset under "sessions_should_reload", so it must be the
 * handle that other screens write that flag into. Dialogs and overlays come after the main Box, at
 * the top level of this composable, so the layout that calls the screen decides where they sit.
 */
@Composable
fun SessionDetailScreen(
    navController: NavHostController,
    vm: SessionDetailsViewModel,
    sessionsViewModel: SessionsViewModelContract,
    isEmbedded: Boolean = false,
    detailSavedStateHandle: SavedStateHandle
) {
    // isEmbedded hides the cart icon and the bottom action buttons and shrinks the bottom padding.
    val theme = ThemeProvider.theme
    val context = LocalContext.current
    // This is null when the context is not itself an Activity. Back then falls through to
    // popBackStack, and the keyboard hide gets no window token.
    val activity = context as? Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsState keeps collecting for as long as the screen is composed, whatever the
    // lifecycle state, unlike the reload flag below.
    val ui by vm.ui.collectAsState()
    val cartItemCount by sessionsViewModel.cartItemCount.collectAsState()
    val showLoader by vm.showLoader.collectAsState()
    val accentColor = composeColor(theme.tintAndShade.uiColor)
    // This is read as a plain property on each recomposition, not collected from a flow.
    val bannerImageUrl = vm.bannerImageUrl
    val scheduleButtonAlert by vm.scheduleButtonAlert.collectAsState()
    val licenseUserMessage by vm.licenseUserMessage.collectAsState()
    val shouldRefreshSessionsOnBack by vm.shouldRefreshSessionsOnBack.collectAsState()

    // Plain remember: these local states survive recomposition but not a configuration change or
    // the screen leaving composition.
    var cartDialogState by remember { mutableStateOf<PaymentDialogState?>(null) }
    var isWebViewVisible by remember { mutableStateOf(false) }
    var spotBookingMessageState by remember { mutableStateOf<Pair<String, String>?>(null) }
    var isReadMorePopupVisible by remember { mutableStateOf(false) }

    // The launcher has to be registered during composition. The event handler and the cart
    // dialog's OK button share it, so every payment result reaches vm.onPaymentResult.
    val paymentResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> vm.onPaymentResult(result) }
    )

    // Back: finish the hosting activity or pop the back stack; report RESULT_OK when sessions need a refresh.
    val onBackClick: () -> Unit = {
        val previous = navController.previousBackStackEntry
        if (previous != null) {
            // Inside a graph, back returns to the previous screen, which reloads when data changed.
            if (shouldRefreshSessionsOnBack) previous.savedStateHandle["sessions_should_reload"] = true
            navController.popBackStack()
        } else if (shouldRefreshSessionsOnBack && activity != null) {
            // RESULT_OK tells the launching activity that session data changed. Without the
            // refresh flag the activity finishes and no result is set here.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else if (activity != null) {
            activity.finish()
        } else {
            navController.popBackStack()
        }
    }

    // isLoading is read as a plain property. While it is false, or when embedded, the effect is
    // not composed, so no observer is registered; when the condition turns false, onDispose
    // removes the observer.
    if (sessionsViewModel.isLoading && !isEmbedded) {
        // The keys re-register the observer when the lifecycle owner or the program id changes, so
        // cart items load for the current program.
        DisposableEffect(lifecycleOwner, ui.session.programId) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) sessionsViewModel.loadCartItems(ui.session.programId)
            }
            // A LifecycleRegistry replays events up to its current state, so an observer added
            // while the screen is started gets ON_START at once. Cart items therefore load on
            // registration and again each time the screen returns to the foreground.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }

    // collectAsStateWithLifecycle stops collecting below STARTED. A flag set by another screen is
    // seen when this screen becomes visible again, with false as the default.
    val shouldReloadSessions by detailSavedStateHandle
        .getStateFlow("sessions_should_reload", false)
        .collectAsStateWithLifecycle()

    // Reload this session when another screen sets the flag in the saved state handle.
    LaunchedEffect(shouldReloadSessions) {
        // The effect re-runs on each change of the flag. The run caused by resetting it to false
        // exits here.
        if (!shouldReloadSessions) return@LaunchedEffect
        vm.loadSessionDetails()
        // Resetting after the reload puts the key back to false, so the next true set by another
        // screen is a change again and triggers another reload. Without this, later writes of true
        // would be ignored.
        detailSavedStateHandle["sessions_should_reload"] = false
    }

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        vm.onAction(SessionDetailsAction.LoadSessionDetails)
    }

    LaunchedEffect(Unit) {
        // collect suspends for as long as the screen is composed and handles events one at a time
        // in the order they arrive.
        vm.events.collect { event ->
            when (event) {
                SessionContentEvent.HideKeyboard -> {
                    // The window token comes from the activity's decor view, so a non-Activity
                    // context passes a null token.
                    context.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { service ->
                        (service as InputMethodManager).hideSoftInputFromWindow(activity?.window?.decorView?.rootView?.windowToken, 0)
                    }
                }
                is SessionContentEvent.NavigateToPayment -> {
                    // `this.event` is the template's property and `event.event` is the incoming
                    // event's field. Without the qualifier the lambda parameter would shadow the
                    // property.
                    val paymentTemplate = MFPaymentTemplate().apply {
                        content = event.content
                        this.event = event.event
                    }
                    PaymentNavigator.openPaymentScreen(
                        context = context,
                        paymentTemplate = paymentTemplate,
                        checkoutState = event.checkoutState,
                        launcher = paymentResultLauncher
                    )
                }
                is SessionContentEvent.AppointmentWebView -> {
                    // This shows the WebView overlay. The timer inside that overlay clears it
                    // again.
                    isWebViewVisible = true
                }
                // Licence revalidation changes nothing on this screen.
                SessionContentEvent.LicenseRevalidated -> {}
                is SessionContentEvent.ShowCartDialog -> {
                    // A state without a payment template composes no dialog below.
                    cartDialogState = event.state
                }
                is SessionContentEvent.ShowSpotBookingMessage -> {
                    // The pair is title first, then message, as destructured for the spot-booking
                    // alert.
                    spotBookingMessageState = event.message
                }
            }
        }
    }

    // The view model's own events (licence check, payment flow, messages, basket) go through the
    // shared collector; what it leaves in these states is shown below.
    val actionInfoState = remember { mutableStateOf<Pair<String?, String?>?>(null) }
    // These states are kept as MutableState objects, not delegated locals, so they can be passed
    // into SessionEventsEffect and written from there.
    val successOverlayState = remember { mutableStateOf(false) }
    val pendingPaymentState = remember { mutableStateOf<PaymentFlowResponse?>(null) }
    // This runs once per composition with the shared states. What it writes into them is shown by
    // the dialogs and overlay further down.
    LaunchedEffect(Unit) {
        SessionEventsEffect(vm, activity, context, paymentResultLauncher, navController, actionInfoState, successOverlayState, pendingPaymentState)
    }
    // A payment that asks to proceed first is confirmed in the payment dialog below.
    LaunchedEffect(pendingPaymentState.value) {
        // A pending payment becomes a cart dialog, with a null title or message shown as an empty
        // string.
        pendingPaymentState.value?.let {
            cartDialogState = PaymentDialogState(it.paymentTemplate, it.title.orEmpty(), it.message.orEmpty())
            // Clearing the state changes the key again; the re-run then sees null and does
            // nothing, and the next response triggers a fresh change.
            pendingPaymentState.value = null
        }
    }
    // SuccessOverlayHideEffect gets the state so it can clear it. If the flag turns false first,
    // this block leaves composition and the effect is cancelled.
    if (successOverlayState.value) {
        LaunchedEffect(Unit) { SuccessOverlayHideEffect(successOverlayState) }
    }

    // Children are drawn in order, so the top bar, bottom buttons, loader and WebView sit above
    // the scrolling content.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(accentColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = if (isEmbedded) 24.dp else 120.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // A null or empty URL shows a plain header in the theme's text colour. Otherwise a
                // 300dp banner is shown with the title over the image.
                if (bannerImageUrl.isNullOrEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp)
                            .statusBarsPadding()
                    ) {
                        // The 56dp plus 16dp, 72dp below the status bar, keep the title clear of
                        // the top bar drawn over this content.
                        Spacer(modifier = Modifier.height(56.dp))
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = ui.session.title,
                            style = TextStyle(fontSize = 24.sp, fontFamily = FontFamily(Font(R.font.manrope_bold_file))),
                            color = composeColor(theme.primary.textColor),
                            maxLines = 2
                        )
                        // The secondary name is shown only when it is non-null and not blank,
                        // limited to one line.
                        ui.session.secondaryName
                            ?.takeIf { it.isNotBlank() }
                            ?.let { secondary ->
                                Spacer(modifier = Modifier.height(5.dp))
                                Text(
                                    text = secondary,
                                    style = TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.manrope_medium_file))),
                                    color = composeColor(theme.primary.textColor),
                                    maxLines = 1
                                )
                            }
                        // Blank or missing details show nothing. Otherwise ReadMoreInline shows
                        // them, and its read-more action opens the popup below.
                        ui.session.details
                            ?.takeIf { it.isNotBlank() }
                            ?.let { details ->
                                Spacer(modifier = Modifier.height(5.dp))
                                ReadMoreInline(
                                    text = details,
                                    color = composeColor(theme.primary.textColor),
                                    onReadMore = { isReadMorePopupVisible = true }
                                )
                            }
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                    ) {
                        // The image is cropped to fill the 300dp box, and the title column is
                        // drawn over it.
                        AsyncImage(
                            model = bannerImageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .drawWithContent {
                                    drawContent()
                                },
                            contentScale = ContentScale.Crop
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 16.dp)
                                .statusBarsPadding()
                        ) {
                            Spacer(modifier = Modifier.height(56.dp))
                            // Pushes the title block to the bottom of the banner.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = ui.session.title,
                                style = TextStyle(fontSize = 24.sp, fontFamily = FontFamily(Font(R.font.manrope_bold_file))),
                                color = composeColor(theme.primary.uiColor),
                                maxLines = 2
                            )
                            ui.session.secondaryName
                                ?.takeIf { it.isNotBlank() }
                                ?.let { secondary ->
                                    Spacer(modifier = Modifier.height(5.dp))
                                    Text(
                                        text = secondary,
                                        style = TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.manrope_medium_file))),
                                        color = composeColor(theme.primary.uiColor),
                                        maxLines = 1
                                    )
                                }
                            ui.session.details
                                ?.takeIf { it.isNotBlank() }
                                ?.let { details ->
                                    Spacer(modifier = Modifier.height(5.dp))
                                    ReadMoreInline(
                                        text = details,
                                        color = composeColor(theme.primary.uiColor),
                                        onReadMore = { isReadMorePopupVisible = true }
                                    )
                                }
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 24.dp)
                ) {
                    // Location details come from both the module and the session.
                    LocationInfoSection(
                        module = ui.module,
                        sessionData = ui.session
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // A missing duration is passed as an empty string. Actions from the
                    // paid-session button go to the view model like every other action.
                    ExpandableStatusCard(
                        uiState = ui,
                        formattedTime = vm.formattedTime,
                        durationInfo = ui.session.duration ?: "",
                        paidSessionButton = {
                            PaidSessionButton(onAction = { vm.onAction(it) })
                        }
                    )
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The banner flag sets the top bar's foreground mode, so its icons match whichever
            // header is drawn beneath.
            val hasBanner = !bannerImageUrl.isNullOrEmpty()
            SessionDetailTopBar(
                darkForeground = hasBanner,
                onBackClick = onBackClick,
                onCartClick = { navController.navigate("cart") },
                onCalendarClick = {},
                onShareClick = {},
                onFavoriteClick = {},
                showCartIcon = vm.showCartIcon && !isEmbedded,
                cartBadgeCount = cartItemCount,
                showCalendarIcon = vm.showCalendarIcon,
                showShareIcon = vm.showShareIcon,
                showFavoriteIcon = vm.showFavoriteIcon
            )
        }

        if (!isEmbedded) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 32.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // All button state comes from ui, and taps are sent to the view model as actions
                // through onAction.
                BottomButtons(
                    isPaidSessionsLicense = vm.showBCButtons,
                    bookableStatus = ui.bookableStatus,
                    cartViewStatus = ui.cartAction,
                    scheduleButtons = ui.scheduleButtons,
                    showCartButton = ui.showCartButton,
                    cartButtonText = ui.cartButtonText,
                    showBookButton = ui.showBookButton,
                    bookButtonText = ui.bookButtonText,
                    onCartButtonClick = {},
                    onBookButtonClick = {},
                    onAction = { vm.onAction(it) }
                )
            }
        }

        // The loader is drawn above the content, top bar and buttons while showLoader is true.
        if (showLoader) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = composeColor(theme.primary.highlightColor)
                )
            }
        }

        if (isWebViewVisible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // The factory runs once each time the overlay enters composition, so a new WebView
                // is built every time the overlay opens.
                AndroidView(
                    factory = { ctx: Context ->
                        WebView(ctx).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                            settings.apply {
                                setSupportZoom(true)
                                builtInZoomControls = true
                                displayZoomControls = false
                                // Wide viewport together with overview mode zooms a page out to
                                // fit its full width on screen.
                                useWideViewPort = true
                                loadWithOverviewMode = true
                            }
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
            // The key only ever changes to true while this block is composed, so a second web-view
            // event arriving while the overlay is shown does not restart the 2000 ms timer.
            LaunchedEffect(isWebViewVisible) {
                delay(2000)
                // Setting this to false removes the block, and the WebView with it.
                isWebViewVisible = false
            }
        }
    }

    if (isReadMorePopupVisible) {
        // The popup sits over a 40% black scrim, and dismissing it only clears the local flag.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.Center
        ) {
            MFAReadMorePopup(
                eventName = ui.session.title,
                summary = ui.session.details ?: "",
                onDismiss = { isReadMorePopupVisible = false }
            )
        }
    }

    // The state is copied into a local val because a delegated property cannot be smart-cast to
    // non-null.
    val currentAlert = scheduleButtonAlert
    if (currentAlert != null) {
        // OK runs the action; dismissing and Cancel only close the alert.
        AlertDialog(
            onDismissRequest = { vm.onAction(SessionDetailsAction.DismissScheduleButtonAlert) },
            title = {
                Text(
                    text = currentAlert.title,
                    textAlign = TextAlign.Center
                )
            },
            text = { Text(text = currentAlert.message, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()) },
            confirmButton = {
                TextButton(onClick = { vm.onConfirmScheduleButtonAction(currentAlert.button) }) {
                    Text(text = currentAlert.okTitle)
                }
            },
            dismissButton = {
                TextButton(onClick = { vm.onAction(SessionDetailsAction.DismissScheduleButtonAlert) }) {
                    Text(text = "Cancel")
                }
            }
        )
    }

    val licenseMsg = licenseUserMessage
    if (licenseMsg != null) {
        // The pair is destructured as title, then message. Both dismiss paths clear it by sending
        // a null message.
        val (licenseTitle, licenseMessage) = licenseMsg
        AlertDialog(
            onDismissRequest = { vm.onAction(SessionDetailsAction.UpdateLicenseMessage(null)) },
            title = { Text(text = licenseTitle, textAlign = TextAlign.Center) },
            text = { Text(text = licenseMessage, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()) },
            confirmButton = {
                TextButton(onClick = { vm.onAction(SessionDetailsAction.UpdateLicenseMessage(null)) }) {
                    Text(text = "Ok")
                }
            }
        )
    }

    val spotBookingMsg = spotBookingMessageState
    if (spotBookingMsg != null) {
        val (spotTitle, spotMessage) = spotBookingMsg
        AlertDialog(
            onDismissRequest = { spotBookingMessageState = null },
            title = { Text(text = spotTitle, textAlign = TextAlign.Center) },
            text = { Text(text = spotMessage, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()) },
            confirmButton = {
                TextButton(onClick = { spotBookingMessageState = null }) {
                    Text(text = "Ok")
                }
            }
        )
    }

    // The nullable state is copied into a local val so the checks below can smart-cast.
    val cartState = cartDialogState
    if (cartState != null) {
        val paymentTemplate = cartState.paymentTemplate
        // A state with a null template shows no dialog and is not cleared here; it stays set until
        // something replaces it.
        if (paymentTemplate != null) {
            AlertDialog(
                onDismissRequest = { cartDialogState = null },
                title = { Text(text = cartState.title, textAlign = TextAlign.Center) },
                text = { Text(text = cartState.message, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()) },
                confirmButton = {
                    TextButton(onClick = {
                        cartDialogState = null
                        PaymentNavigator.openPaymentScreen(
                            context = context,
                            paymentTemplate = paymentTemplate,
                            checkoutState = null,
                            launcher = paymentResultLauncher
                        )
                    }) {
                        Text(text = "Ok")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { cartDialogState = null }) {
                        Text(text = "Cancel")
                    }
                }
            )
        }
    }

    // A null title or message is shown as an empty string.
    val actionInfo = actionInfoState.value
    if (actionInfo != null) {
        AlertDialog(
            onDismissRequest = { actionInfoState.value = null },
            title = { Text(text = actionInfo.first.orEmpty(), textAlign = TextAlign.Center) },
            text = { Text(text = actionInfo.second.orEmpty(), textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()) },
            confirmButton = { TextButton(onClick = { actionInfoState.value = null }) { Text(text = "Ok") } }
        )
    }

    if (successOverlayState.value) {
        // A 90% white layer with "Done" covers the page until SuccessOverlayHideEffect clears the
        // flag.
        Box(modifier = Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.9f)), contentAlignment = Alignment.Center) {
            Text(text = "Done")
        }
    }

    // The system back gesture runs the same logic as the top bar's back button, so the reload flag
    // or RESULT_OK is set either way.
    BackHandler { onBackClick() }
}
