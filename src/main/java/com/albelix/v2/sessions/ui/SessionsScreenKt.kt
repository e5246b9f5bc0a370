/*
 * Draws the sessions screen for a SessionsViewModel: a scaffold with a cart top bar, then one of
 * four layouts chosen by the view model's classType, with alert dialogs, a blocking loader and a
 * timed success overlay composed after it. View-model flows are collected into Compose state.
 * Payment alerts, a pending payment and the success flag live in local remembered state that the
 * dialogs read and clear. Effects that start on entry collect payment-failure events, start the
 * shared event collector and fetch the payment template queue. A saved-state flag triggers
 * schedule reloads, and checkout results return through an activity-result launcher to
 * vm.onCheckoutResult.
 */
package com.albelix.v2.sessions.ui

import android.app.Activity
import android.view.View

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavHostController
import com.albelix.module.Module
import com.albelix.uofgsport.R
import com.albelix.paymentAPI.PaymentMethodActivity
import com.albelix.v2.sessions.viewmodel.SessionsViewModel

import kotlinx.coroutines.delay

import payment.PaymentFlowResponse
import payment.PendingPayment
import styles.ThemeManager

/**
 * listSavedStateHandle is used only for the "sessions_should_reload" key. navController serves the
 * cart route and is also handed to the event collector and the list views.
 */
@Composable
fun SessionsScreen(
    navController: NavHostController,
    vm: SessionsViewModel,
    module: Module,
    listSavedStateHandle: SavedStateHandle
) {
    val context = LocalContext.current
    // This is null when the context is not an Activity. In that case the event collector never
    // starts, and the pending-payment OK button closes the dialog without launching checkout.
    val activity = context as? Activity
    val theme = ThemeManager.theme

    // ── Observable state ─────────────────────────────────────────────────────
    val state by vm.state.collectAsState()
    // These are collected with collectAsState, so they keep updating while composed even when the
    // lifecycle is stopped, unlike the reload flag below.
    val currentSelectedId by vm.currentSelectedId.collectAsState()
    val showLoader by vm.showLoader.collectAsState()
    val showErrorDialog by vm.scheduleButtonAlert.collectAsState()
    val licenseUserMessage by vm.licenseUserMessage.collectAsState()

    // ── Cart badge state ─────────────────────────────────────────────────────
    val cartItemCount by vm.cartItemCount.collectAsState()

    // ── Payment failure dialog (local, not in ViewModel) ─────────────────────
    val lifecycleOwner = LocalLifecycleOwner.current
    // First is the dialog title and second is its message; null hides the payment failure dialog.
    var paymentAlertState by remember { mutableStateOf<Pair<String, String>?>(null) }
    // remember takes currentSelectedId only as the initial value; the LaunchedEffect further down
    // copies in later changes.
    var selectedSessionId by remember { mutableStateOf(currentSelectedId) }
    var isReloading by remember { mutableStateOf(false) }
    var isSheetExpanded by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    var paySuccess by remember { mutableStateOf(false) }
    // Holds a payment that waits for user confirmation; its dialog appears only when
    // paymentTemplate is non-null.
    var pendingPayment by remember { mutableStateOf<PendingPayment?>(null) }

    // ── Checkout launcher ─────────────────────────────────────────────────────
    val checkoutLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        vm.onCheckoutResult(result)
    }

    // ── Observe payment failure events from ViewModel ─────────────────────────
    LaunchedEffect(Unit) {
        // Runs for as long as the screen stays composed. Each alert overwrites the previous one,
        // so only the latest is shown.
        vm.paymentFailEvent.collect { alert ->
            paymentAlertState = alert
        }
    }

    // ── One-shot events, through the collector the detail uses too ─────────────
    // It leaves messages, the success overlay and a payment to confirm in these states, which
    // feed this screen's own dialogs and overlay.
    val actionInfo = remember { mutableStateOf<Pair<String?, String?>?>(null) }
    val successOverlay = remember { mutableStateOf(false) }
    val pendingResponse = remember { mutableStateOf<PaymentFlowResponse?>(null) }
    LaunchedEffect(Unit) {
        if (activity != null) {
            // Starts once per entry into composition because the key is Unit. With a null activity
            // nothing is collected, and the three states stay at their defaults.
            SessionEventsCollector(vm, navController, activity, context, checkoutLauncher, actionInfo, successOverlay, pendingResponse)
        }
    }
    // Keyed on all three values, so any write by the collector reruns it. Example: if the
    // collector sets actionInfo to ("Error", null), the effect shows a dialog titled "Error" with
    // an empty message. It then resets all three, which reruns the effect with nothing left to
    // copy.
    LaunchedEffect(actionInfo.value, pendingResponse.value, successOverlay.value) {
        actionInfo.value?.let { paymentAlertState = it.first.orEmpty() to it.second.orEmpty() }
        pendingResponse.value?.let { pendingPayment = PendingPayment(it.paymentTemplate, it.title.orEmpty(), it.message.orEmpty()) }
        if (successOverlay.value) paySuccess = true
        // Clearing after copying lets the same message, when set again later, register as a change
        // and show once more.
        actionInfo.value = null
        pendingResponse.value = null
        successOverlay.value = false
    }

    // ── Fetch payment template queue on screen appear ─────────────────────────
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the queue is fetched when the screen enters composition and not on
        // every recomposition.
        vm.fetchPaymentTemplateQueueFromServer()
    }

    // ── Forward lifecycle events while the ViewModel asks for them ────────────
    if (vm.observesLifecycle()) {
        // Keyed on lifecycleOwner and vm: if either changes, the old observer is removed before a
        // new one is added. If observesLifecycle() later returns false, the effect leaves
        // composition and onDispose removes the observer.
        DisposableEffect(lifecycleOwner, vm) {
            val observer = LifecycleEventObserver { _, event -> vm.onLifecycleEvent(event) }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }

    // ── Reload sessions when requested through the saved state handle ─────────
    val sessionsShouldReload by listSavedStateHandle.getStateFlow("sessions_should_reload", false)
        .collectAsStateWithLifecycle()
    // Keyed on the flag's value, so the reload runs when true is written to the handle under this
    // key.
    LaunchedEffect(sessionsShouldReload) {
        if (sessionsShouldReload) {
            isReloading = true
            // Reloads whichever class type is currently active.
            vm.fetchClassSchedules(vm.classType.value)
            // Writing false back makes the flow emit false, so a later true counts as a change
            // again and reruns this effect; the rerun on false does nothing.
            listSavedStateHandle["sessions_should_reload"] = false
            isReloading = false
        }
    }

    // ── Keep the selected category id in sync ─────────────────────────────────
    val selectedInt = currentSelectedId
    LaunchedEffect(selectedInt) {
        // Keeps the local copy aligned when the view model selects a different id.
        selectedSessionId = selectedInt
    }

    // The theme primary goes through argb() into a Compose Color, which both the scaffold
    // container and the top bar use.
    val primaryColor = Color(theme.getPrimary().argb())

    Scaffold(
        containerColor = primaryColor,
        topBar = {
            CartIconTopAppBar(
                pageTitle = stringResource(R.string.screen_sessions),
                cartItemCount = cartItemCount,
                activity = activity,
                onCartClick = {
                    navController.navigate(com.albelix.utils.navigation.navGraph.Routes.CART_LIST) {
                        // launchSingleTop stops a second cart destination from stacking when the
                        // cart is already at the top of the back stack.
                        launchSingleTop = true
                    }
                },
                backgroundColor = primaryColor
            )
        }
    ) {
        // Only the scaffold's top inset is applied; its bottom padding is not used.
        val paddingVal = it.calculateTopPadding()
        BoxWithConstraints(Modifier.padding(top = paddingVal)) {
            // This is the BoxWithConstraints scope itself, passed to the list views as
            // displayTypeConstraints so they can size against the available space.
            val constraints = this
            val configuration = LocalConfiguration.current
            // Holds the state object, not its value, so the sheet content reads the current error
            // each time it composes.
            val paymentErrorMessage = vm.paymentErrorMessage  // mutableStateOf from ViewModel
            // One sheet state serves both sheet branches and also keys their selection effects.
            val sheetState = rememberMFBottomSheetScaffoldState()

            // ── Selected session category ─────────────────────────────────────
            // Follows currentSelectedId through the effect above.
            val firstSessionID = selectedSessionId

            // classType picks the layout. Any value other than "SPA", "Service" or "Calendar"
            // falls into the class-list branch.
            when (vm.classType.value) {
                "SPA" -> {
                    // Reruns when the sheet state, the selected id or the map changes. It clears
                    // the selection, waits 500 ms, then selects only when the id is nonzero and
                    // present in the map. With id 0, or an id missing from the map, selectedSps
                    // stays null.
                    LaunchedEffect(sheetState, firstSessionID, vm.sessionsBySpsID.value) {
                        vm.selectedSps.value = null
                        delay(500L)
                        if (firstSessionID != 0 && vm.sessionsBySpsID.value.containsKey(firstSessionID)) {
                            vm.onSPSSelected(firstSessionID)
                        }
                    }
                    Box {
                        // Nothing is drawn in the Box until the map contains the selected id.
                        // Sheet heights are fractions of the screen height: on an 800 dp screen,
                        // peek is 192 dp and max/min are 704 dp. The palette falls back to opaque
                        // white when alas or its colorPalette is null. Dismissing the payment
                        // error clears it.
                        if (vm.sessionsBySpsID.value.containsKey(firstSessionID))
                            // Here the sessions list goes in sheetContent and content is an empty
                            // trailing lambda. The Service branch does the reverse: it fills
                            // content and passes no sheetContent.
                            MFBottomSheetScaffold(
                                scaffoldState        = sheetState,
                                gesturesEnabled      = vm.sessionsBySpsID.value[firstSessionID]?.size != 0,
                                sheetDragHandle      = { if (vm.sessionsBySpsID.value[firstSessionID]?.size != 0) SessionSheetDragHandle() },
                                topBarHeight         = 15.dp,
                                sheetTitle           = "Upcoming Sessions",
                                sheetPeekHeight      = configuration.screenHeightDp.dp * 0.24f,
                                sheetMaxHeight       = configuration.screenHeightDp.dp * 0.88f,
                                sheetMinHeight       = configuration.screenHeightDp.dp * 0.88f,
                                initialSheetHeight   = configuration.screenHeightDp.dp * 0.24f,
                                sheetDupAttrInParent = false,
                                sheetContainerColor  = Color.White.copy(alpha = 0.8f) ,
                                sheetShape           = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
                                sheetBackgroundImage = painterResource(R.drawable.group_46536),
                                modifier             = Modifier.fillMaxSize(),
                                paletteColor = Color(state.alas?.colorPalette?.parseHex?:"#FFFFFFFF".parseHex),
                                sheetContent = {
                                    SessionsBySPSScreen(
                                        displayTypeConstraints = constraints,
                                        alas = state.alas,
                                        isDarkMode = isSystemInDarkTheme(),
                                        vm = vm,
                                        module = module,
                                        paymentErrorMessage = paymentErrorMessage.value,
                                        cartItemCount = vm.cartItemCount.value,
                                        onBookNowRequest = { session ->
                                            vm.requestBookNow(session)
                                        },
                                        onDismissPaymentError = { msg ->
                                            vm.paymentErrorMessage.value = null
                                        }
                                    )
                                }
                            ) { }
                    }
                }
                "Service" -> {
                    // Unlike the SPA effect, this one is not keyed on servicesBySvsID, and it
                    // calls onSVSSelected for any nonzero id without checking the map. It turns
                    // the loading status on before clearing the selection.
                    LaunchedEffect(sheetState, firstSessionID) {
                        vm.setLoadingStatus(true)
                        vm.selectedSvs.value = null
                        delay(500L)
                        if (firstSessionID != 0) vm.onSVSSelected(firstSessionID)
                    }
                    Box {
                        // Same gate as the SPA branch: nothing is drawn until servicesBySvsID
                        // holds the selected id.
                        if (vm.servicesBySvsID.value.containsKey(firstSessionID))
                            MFBottomSheetScaffold(
                                scaffoldState        = sheetState,
                                gesturesEnabled      = vm.servicesBySvsID.value[firstSessionID]?.size != 0,
                                sheetDragHandle      = { if (vm.servicesBySvsID.value[firstSessionID]?.size != 0) SessionSheetDragHandle() },
                                topBarHeight         = 15.dp,
                                sheetTitle           = "Upcoming Sessions",
                                sheetPeekHeight      = configuration.screenHeightDp.dp * 0.24f,
                                sheetMaxHeight       = configuration.screenHeightDp.dp * 0.88f,
                                sheetMinHeight       = configuration.screenHeightDp.dp * 0.88f,
                                initialSheetHeight   = configuration.screenHeightDp.dp * 0.24f,
                                sheetDupAttrInParent = false,
                                sheetContainerColor  = Color.White.copy(alpha = 0.8f),
                                sheetShape           = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
                                sheetBackgroundImage = painterResource(R.drawable.group_46536),
                                modifier             = Modifier.fillMaxSize(),
                                content              = {
                                    SessionAppoinment(
                                        vm = vm, module = module,
                                        onBookNowRequest = { session ->
                                            vm.requestBookNow(session)
                                        }
                                    )
                                },
                                paletteColor = Color(state.alas?.colorPalette?.parseHex?:"#FFFFFFFF".parseHex),
                            )
                    }
                }
                "Calendar" -> {
                    // Keyed on Unit inside this branch, so the schedule is fetched each time the
                    // Calendar branch enters composition, including after switching away and back.
                    LaunchedEffect(Unit) { vm.fetchClassSchedules(vm.classType.value) }
                    // Joining the waitlist and booking a spot both go to requestBookNow, so the
                    // view model tells the two cases apart.
                    Background(ThemeManager.theme) {
                        CalendarClassLiveSessionsScreen(
                            navController    = navController,
                            vm               = vm,
                            module           = module,
                            onBookSpotRequest = { s -> vm.requestBookNow(s) },
                            onJoinWaitlist   = { s -> vm.requestBookNow(s) }
                        )
                    }
                }
                else -> {
                    // "Class"
                    vm.onMSSelected(firstSessionID)
                    Background {
                        // all returns true on an empty list, so the list view is drawn only when
                        // at least one class is not an MFCartItem. An empty list shows just the
                        // background.
                        if (!vm.classList.value.all { it is MFCartItem }) {
                            mfClassListView(
                                navController     = navController,
                                classes           = vm.classList.value,
                                displayTypeConstraints = constraints,
                                mainVM            = vm,
                                mindBodyModule    = module,
                                onBookNowRequest  = { session -> vm.requestBookNow(session) }
                            )
                        }
                    }
                }
            }
        }
    }

    // ── Schedule button (Upcoming) shop alert ──────────────────────────────────
    showErrorDialog?.let { alert ->
        AlertDialog(
            onDismissRequest = { vm.setShowErrorDialog(null) },
            title = { Text(text = alert.title) },
            text  = { Text(text = alert.message) },
            confirmButton = {
                TextButton(
                    onClick = { vm.onConfirmScheduleButtonAction(alert.button) }
                ) { Text(text = stringResource(if (alert.showGoButton) R.string.shop_nav_go_to_shop else R.string.ok)) }
            },
            dismissButton = {
                TextButton(
                    onClick = { vm.setShowErrorDialog(null) }
                ) { Text(text = stringResource(R.string.cancel)) }
            }
        )
    }

    // ── License user message ───────────────────────────────────────────────────
    licenseUserMessage?.let { msg ->
        AlertDialog(
            onDismissRequest = { vm.setLicenseUserMessage(null) },
            title   = { Text(text = msg.first) },
            text    = { Text(text = msg.second) },
            confirmButton = {
                androidx.compose.material3.TextButton(
                    onClick = { vm.setLicenseUserMessage(null) }
                ) { Text(text = stringResource(R.string.ok)) }
            }
        )
    }

    // ── Payment failure dialog ─────────────────────────────────────────────────
    paymentAlertState?.let { alert ->
        AlertDialog(
            onDismissRequest = {
                paymentAlertState = null
            },
            title = { Text(text = alert.first) },
            text  = { Text(text = alert.second) },
            confirmButton = {
                TextButton(
                    onClick = {
                        paymentAlertState = null
                    }
                ) { Text(text = "OK") }
            }
        )
    }

    // ── Pending payment confirmation ───────────────────────────────────────────
    pendingPayment?.let { request ->
        val template = request.paymentTemplate
        // With a null template no dialog is drawn, and pendingPayment keeps its value until the
        // next pending response replaces it.
        if (template != null) {
            AlertDialog(
                onDismissRequest = { pendingPayment = null },
                title = { Text(text = request.title) },
                text  = { Text(text = request.message) },
                confirmButton = {
                    TextButton(
                        onClick = {
                            pendingPayment = null
                            if (activity != null) {
                                // pendingPayment is cleared first so the dialog closes. The
                                // checkout result comes back through checkoutLauncher to
                                // vm.onCheckoutResult.
                                checkoutLauncher.launch(PaymentMethodActivity.createIntent(activity, template))
                            }
                        }
                    ) { Text(text = stringResource(R.string.ok)) }
                },
                dismissButton = {
                    TextButton(
                        onClick = { pendingPayment = null }
                    ) { Text(text = stringResource(R.string.cancel)) }
                }
            )
        }
    }

    // ── Blocking loader ─────────────────────────────────────────────────────────
    if (showLoader || isReloading) {
        // Declared after the scaffold in the same scope, so it is drawn over the screen content.
        // It shows while either the view model's loader or a saved-state reload is active.
        Box(modifier = Modifier.fillMaxSize(1F), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    // ── Full-screen overlay after a successful payment ─────────────────────────
    if (paySuccess) {
        // A white full-screen box holding an empty platform View, covering the content composed
        // before it.
        Box(modifier = Modifier.fillMaxSize(1F).background(Color.White), contentAlignment = Alignment.Center) {
            AndroidView(
                factory = { viewContext -> View(viewContext) },
                modifier = Modifier.fillMaxSize(1F)
            )
        }
        // Keyed on paySuccess, so setting the flag starts a 2000 ms timer that clears it, which
        // removes both the overlay and this effect. Leaving composition earlier cancels the delay.
        LaunchedEffect(paySuccess) {
            delay(2000L)
            paySuccess = false
        }
    }
}
