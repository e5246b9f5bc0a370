/*
 * Renders the basket from the view model's state flows and wires up its side effects. The body
 * shows exactly one state, checked in order: the loader, then the load error with a retry, then
 * the empty text, then the list with its total and pay button. One effect, started once, handles
 * the view model's UI events. The alert, licence-message and success-cover effects each restart
 * whenever their value changes. The payment prompt, the busy overlay and the success cover are
 * drawn after the column, so they sit above it.
 */
package com.albelix.v2.cart.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import apptheme.ThemeProvider
import cartmodel.CartItem
import com.albelix.v2.cart.viewmodel.CartViewModel
import payment.PaymentResult

/**
 * The basket: its lines (tap opens the session, "Remove" removes it), the total and the pay button,
 * with a loader, an empty state, and the error with a retry. The effects of the view model run
 * through the cart's jobs (dialogs, payment page, toasts, navigation).
 */
@Composable
fun CartScreen(navController: NavHostController, vm: CartViewModel) {
    val context = LocalContext.current
    // Null when the context is not an Activity; the jobs below receive it as it is.
    val activity = context as? Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    val isLoading by vm.isLoading.collectAsState()
    val loadError by vm.loadError.collectAsState()
    val items by vm.items.collectAsState()
    val total by vm.totalFormatted.collectAsState()
    val payLabel by vm.payButtonLabel.collectAsState()
    val overlay by vm.actionOverlayVisible.collectAsState()
    // Kept as State objects rather than delegated values because the jobs below receive them
    // whole.
    val scheduleButtonAlert = vm.scheduleButtonAlert.collectAsState()
    val licenseUserMessage = vm.licenseUserMessage.collectAsState()
    // Screen-local state shared with the effects job; the payment dialog below clears the prompt.
    val showSuccessLottie = remember { mutableStateOf(false) }
    val paymentProceedPrompt = remember { mutableStateOf<PaymentResult?>(null) }
    // The payment page's result data, which may be null, goes straight to the view model.
    val paymentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        vm.onPaymentActivityResult(result.data)
    }
    val primary = Color(ThemeProvider.theme.primary.argb())

    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        CartUiEffectsJob(activity, context, navController, vm, showSuccessLottie, paymentLauncher, paymentProceedPrompt)
    }
    // Restarts whenever the alert value changes, cancelling the run for the previous value.
    LaunchedEffect(scheduleButtonAlert.value) { ScheduleButtonAlertJob(activity, scheduleButtonAlert, vm) }
    LaunchedEffect(licenseUserMessage.value) { LicenseUserMessageJob(activity, licenseUserMessage, vm) }
    // Restarts on every change of the flag, both when it turns on and when it turns off.
    LaunchedEffect(showSuccessLottie.value) { SuccessLottieHideJob(showSuccessLottie) }
    // Back on screen (e.g. from the payment page): the host is told, and a pending reload runs.
    DisposableEffect(lifecycleOwner, vm) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                vm.notifyCartHostResume()
                vm.processPendingRefresh()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is re-registered if lifecycleOwner or vm changes, and onDispose removes the
        // old one so it cannot fire again.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // A back press pops the navigation stack, the same as the header's Back button.
    BackHandler { navController.popBackStack() }

    Column(Modifier.fillMaxSize().background(Color(ThemeProvider.theme.tintAndShade.background))) {
        Row(Modifier.fillMaxWidth().background(primary).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { navController.popBackStack() }) { Text("Back", color = Color.White) }
            Text("Basket", color = Color.White, fontWeight = FontWeight.Bold)
        }
        // Copied to a local so the smart cast to non-null works in the branch below.
        val error = loadError
        when {
            isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            error != null -> Column(Modifier.padding(24.dp)) {
                Text(error)
                Button(onClick = CartViewModelAction(vm, 2)) { Text("Retry") }
            }
            items.isEmpty() -> Text("Your basket is empty.", Modifier.padding(24.dp))
            else -> {
                // weight(1f) gives the list whatever height the total row and pay button leave.
                LazyColumn(Modifier.weight(1f)) {
                    // Rows are keyed on the session id, or on the title for lines without one.
                    items(items, key = { it.detailNavigationItemId ?: it.title }) { item ->
                        CartLine(item, onOpen = { vm.onSessionDetailClick(item) }, onRemove = { vm.onRemoveClicked(item) })
                    }
                }
                Row(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text("Total", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    Text(total, fontWeight = FontWeight.Bold)
                }
                Button(onClick = { vm.onPayClicked() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(payLabel) }
            }
        }
    }

    val prompt = paymentProceedPrompt.value
    val template = prompt?.paymentTemplate
    // Shown only when the prompt has a payment template. Proceeding clears the prompt before
    // launching the page, and a null intent launches nothing.
    if (prompt != null && template != null) {
        AlertDialog(
            onDismissRequest = { paymentProceedPrompt.value = null },
            title = { Text(prompt.title.orEmpty()) },
            text = { Text(template.content.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    paymentProceedPrompt.value = null
                    DialogHelper.createPaymentIntent(context, prompt)?.let { paymentLauncher.launch(it) }
                }) { Text(template.proceedButton.orEmpty()) }
            },
            dismissButton = { TextButton(onClick = { paymentProceedPrompt.value = null }) { Text("Cancel") } },
        )
    }
    // A dimmed cover with a spinner, drawn over the whole screen including the list.
    if (overlay) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.2f)), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    // Stands for the success animation.
    if (showSuccessLottie.value) {
        Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.9f)), contentAlignment = Alignment.Center) { Text("Done") }
    }
}

/**
 * One basket row: title, time and price stacked on the left, an optional Remove on the right, and
 * a divider below.
 */
@Composable
private fun CartLine(item: CartItem, onOpen: () -> Unit, onRemove: () -> Unit) {
    // Rows without a session id ignore taps because clickable is disabled for them.
    Row(Modifier.fillMaxWidth().background(Color.White).clickable(enabled = item.detailEnabled, onClick = onOpen).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.title, fontWeight = FontWeight.Bold)
            Text(item.dateTime)
            Text(item.price)
        }
        // Remove appears only on lines that carry a remove action.
        if (item.removeAction != null) TextButton(onClick = onRemove) { Text("Remove") }
    }
    HorizontalDivider()
}
