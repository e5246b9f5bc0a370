/*
 * Holds the cart screen's state and sends user actions to a CartProcessor, which reports back
 * through handleCartAction. That method either sets scheduleButtonAlert or emits one-off events on
 * uiEffects. loadCart fetches the cart for the program id resolved from the module, and
 * applyCartState then fills the items, the total, the pay label and the stored pay buttons. Clicks
 * on remove, on pay or on a confirmed alert reach the processor as schedule buttons. Licence
 * checks and grant actions go through the LicenceManager singleton, and the action overlay stays
 * up until its completion callback runs.
 */
package com.albelix.v2.cart.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.mfClass.model.MFPaymentTemplateResult
import com.albelix.module.MFBookingModule
import com.albelix.module.Module
import com.albelix.myfitapplib.App
import com.albelix.uofgsport.R
import com.albelix.utils.GrantAction
import com.albelix.utils.LicenceCheckListener
import com.albelix.utils.LicenceManager
import com.albelix.v2.cart.actions.CartAction
import com.albelix.v2.cart.actions.GrantActionRequest
import com.albelix.v2.cart.actions.LicenseCheckAction
import com.albelix.v2.cart.actions.LogoutAction
import com.albelix.v2.cart.actions.NavigateToMyBookings
import com.albelix.v2.cart.actions.OpenUrlAction
import com.albelix.v2.cart.actions.PaymentResponseAction
import com.albelix.v2.cart.actions.RefreshAction
import com.albelix.v2.cart.actions.ScheduleAlert
import com.albelix.v2.cart.actions.ShowErrorAction
import com.albelix.v2.cart.actions.ShowInfoAction
import com.albelix.v2.cart.actions.ShowMessageAction
import com.albelix.v2.cart.actions.CartProcessor
import com.albelix.v2.cart.repository.CartRepositoryImpl
import com.albelix.v2.cart.repository.CartState
import com.albelix.v2.sessions.actions.PaymentFlowRequest
import org.parceler.Parcels
import carteffects.CartUiEvent
import carteffects.DeepLinkEvent
import carteffects.ErrorMessageEvent
import carteffects.ErrorReloadEvent
import carteffects.GrantActionEvent
import carteffects.IntentEvent
import carteffects.LicenceCheckEvent
import carteffects.MyBookingsEvent
import carteffects.PaymentOutcomeEvent
import carteffects.PaymentResponseEvent
import carteffects.SessionDetailEvent
import carteffects.SuccessLottieEvent
import carteffects.SuccessMessageEvent
import carteffects.ToastEvent
import cartmodel.CartItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The host callbacks work as follows: onRefreshCartCount receives whether a loaded cart has items,
 * onSessionsDataChanged runs when the processor notifies a schedule change, and onCartHostResume
 * runs through notifyCartHostResume.
 */
class CartViewModel(
    private val repository: CartRepositoryImpl,
    private val module:     Module,
    private val onRefreshCartCount: (isShow: Boolean) -> Unit,
    private val onSessionsDataChanged: () -> Unit,
    private val onCartHostResume: () -> Unit,
) : ViewModel(), CartViewModelContract {

    /**
     * Starts true because init launches a refreshing load at once; the finally block in loadCart
     * sets it false whether the fetch succeeds or fails.
     */
    private val _isLoading           = MutableStateFlow(true)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Holds the exception message of the last failed load and is reset to null on every successful
     * load.
     */
    private val _loadError           = MutableStateFlow<String?>(null)
    override val loadError: StateFlow<String?> = _loadError.asStateFlow()

    private val _items               = MutableStateFlow<List<CartItem>>(emptyList())
    override val items: StateFlow<List<CartItem>> = _items.asStateFlow()

    private val _totalFormatted      = MutableStateFlow("")
    override val totalFormatted: StateFlow<String> = _totalFormatted.asStateFlow()

    private val _payButtonLabel      = MutableStateFlow("")
    override val payButtonLabel: StateFlow<String> = _payButtonLabel.asStateFlow()

    private val _actionOverlayVisible = MutableStateFlow(false)
    override val actionOverlayVisible: StateFlow<Boolean> = _actionOverlayVisible.asStateFlow()

    private val _scheduleButtonAlert = MutableStateFlow<ScheduleAlert?>(null)
    override val scheduleButtonAlert: StateFlow<ScheduleAlert?> = _scheduleButtonAlert.asStateFlow()

    /**
     * There is no replay, so events emitted while nothing collects are dropped. While a collector
     * is active, up to eight events can queue before emit suspends.
     */
    private val _uiEffects           = MutableSharedFlow<CartUiEvent>(
        extraBufferCapacity = 8,
    )
    override val uiEffects: SharedFlow<CartUiEvent> = _uiEffects.asSharedFlow()

    /**
     * Holds a title and message pair set by a licence check error, and keeps it until
     * clearLicenseUserMessage runs.
     */
    private val _licenseUserMessage  = MutableStateFlow<Pair<String, String>?>(null)
    override val licenseUserMessage: StateFlow<Pair<String, String>?> =  _licenseUserMessage.asStateFlow()

    fun clearLicenseUserMessage() {
        _licenseUserMessage.value = null
    }

    /**
     * Holds the buttons from the last successful load. Until then the list is empty, so
     * onPayClicked does nothing.
     */
    private var payButtons: List<MFEventScheduleButtons> = emptyList()

    /**
     * Declared before init, so it exists when the first load starts. The loader callback is
     * ignored. onRefreshCart reloads without showing loading, while onRetryCart shows it.
     */
    private val cartProcessor: CartProcessor = CartProcessor(
        context                      = App.instance.applicationContext,
        scope                        = viewModelScope,
        onScheduleButtonActionChange = { visible -> _actionOverlayVisible.value = visible },
        onShowLoaderChange           = { _, _ -> },
        onCartAction                 = { action -> handleCartAction(action) },
        onRefreshCart                = { loadCart(isRefresh = false) },
        onRetryCart                  = { loadCart(isRefresh = true) },
        onNotifySchedule             = { onSessionsDataChanged() },
    )

    /**
     * Uses the refreshing path so the loading state is shown for the first fetch.
     */
    init {
        loadCart(isRefresh = true)
    }

    /**
     * The overlay blocks the screen while the grant runs. The completion lambda hides it again and
     * reloads the cart with the loader.
     */
    override fun processGrantAction(activity: Activity, grantAction: GrantAction) {
        _actionOverlayVisible.value = true
        LicenceManager.getInstance().processGrantAction(activity, grantAction) {
            _actionOverlayVisible.value = false
            loadCart(isRefresh = true)
        }
    }

    /**
     * Granted and failed results go to the processor. An error stores a message with "Licence" as
     * the default title and an empty message when none is given. A grant-action URL is ignored
     * here. The trailing lambda hides the overlay.
     */
    override fun requestLicenseCheck(activity: Activity, licence: String, contextId: String?) {
        _actionOverlayVisible.value = true
        LicenceManager.getInstance().checkLicence(activity, licence, contextId, object : LicenceCheckListener {
            override fun onGranted() = cartProcessor.onLicenceGranted()
            override fun onLicenseGrantAction(url: String) {}
            override fun onCheckFailed() = cartProcessor.onLicenceCheckFailed()
            override fun onError(title: String?, message: String?) {
                _licenseUserMessage.value = (title ?: "Licence") to message.orEmpty()
            }
        }) {
            _actionOverlayVisible.value = false
        }
    }

    /**
     * With isRefresh false the loading flag is not raised, so the current content stays visible.
     * onRefreshCartCount runs only after a successful fetch; a failure just records its message.
     */
    fun loadCart(isRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh) _isLoading.value = true
            try {
                val state = repository.getCart(resolveProgramId(module))
                _loadError.value = null
                applyCartState(state)
                onRefreshCartCount(state.items.isNotEmpty())
            } catch (e: Exception) {
                _loadError.value = e.message
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Items without a removeAction are ignored.
     */
    override fun onRemoveClicked(item: CartItem) {
        item.removeAction?.let { cartProcessor.onScheduleButtonClicked(it) }
    }

    /**
     * Returns without emitting when the detail is disabled or the navigation id is null or blank.
     */
    override fun onSessionDetailClick(item: CartItem) {
        if (!item.detailEnabled) return
        val navigationItemId = item.detailNavigationItemId
        if (navigationItemId.isNullOrBlank()) return
        viewModelScope.launch {
            // The id travels URL-encoded in the route.
            _uiEffects.emit(SessionDetailEvent(java.net.URLEncoder.encode(navigationItemId, "UTF-8"), resolveProgramId(module)))
        }
    }

    fun notifyCartHostResume() {
        onCartHostResume.invoke()
    }

    /**
     * Reads the alert and clears it before confirming, so a second call finds nothing and returns
     * early.
     */
    fun confirmScheduleButtonAction() {
        val alert = _scheduleButtonAlert.value ?: return
        _scheduleButtonAlert.value = null
        cartProcessor.onConfirmScheduleButtonAction(alert.button)
    }

    /**
     * Dismissing also reloads the cart with the loader visible.
     */
    fun dismissScheduleButtonAlert() {
        _scheduleButtonAlert.value = null
        loadCart(isRefresh = true)
    }

    /**
     * Uses the same checkout button rule as the pay label, so the click matches the label shown.
     */
    fun onPayClicked() {
        val payButton = payButtons.findCheckoutButton() ?: return
        cartProcessor.onScheduleButtonClicked(payButton)
    }

    /**
     * Does nothing unless the processor has flagged a pending refresh. The flag is cleared before
     * flushRefresh runs.
     */
    fun processPendingRefresh() {
        if (!cartProcessor.pendingRefresh) return
        cartProcessor.pendingRefresh = false
        cartProcessor.flushRefresh()
    }

    /**
     * A null intent is ignored. If unwrapping "matchedExpression" fails, the result is null, so
     * every outcome field is null, but the payload is still forwarded.
     */
    override fun onPaymentActivityResult(data: Intent?) {
        data ?: return
        val result: MFPaymentTemplateResult? = try {
            Parcels.unwrap(data.getParcelableExtra("matchedExpression"))
        } catch (e: Exception) {
            null
        }

        onPaymentFlowResult(
            payload = PaymentFlowRequest(
                type             = data.getStringExtra("type"),
                url              = data.getStringExtra("url"),
                expression       = data.getStringExtra("expr"),
                ssoTemplate      = data.getStringExtra("ssoTemplate"),
                paymentMeta      = data.getStringExtra("paymentMeta"),
            ),
            outcome = PaymentOutcomeEvent(
                successTitle   = result?.successTitle,
                successMessage = result?.successMessage,
                failureTitle   = result?.failureTitle,
                failureMessage = result?.failureMessage,
            ),
        )
    }

    /**
     * Also called directly by callers that already hold a payload. Both entry points end in the
     * processor.
     */
    override fun onPaymentFlowResult(
        payload: PaymentFlowRequest,
        outcome: PaymentOutcomeEvent?,
    ) {
        cartProcessor.onPaymentFlowResult(payload = payload, outcome = outcome)
    }

    companion object {

        /**
         * Takes the first button whose title equals the checkout dialog value, otherwise the first
         * button. For [Cancel, Checkout] it picks Checkout, for [A, B] it picks A, and for an
         * empty list it returns null.
         */
        private fun List<MFEventScheduleButtons>.findCheckoutButton(): MFEventScheduleButtons? =
            firstOrNull { it.title == MFEventScheduleButtons.DialogType.CHECKOUT.value }
                ?: firstOrNull()

        /**
         * A non-blank server total wins. Otherwise it sums the non-null priceAmount values, uses
         * "£" if any price string starts with it, and uses "R " otherwise. Amounts 10.5 and 4 with
         * a "£10.50" price give "£14.50". format uses the default locale, so the decimal separator
         * follows the device settings.
         */
        private fun CartState.formatTotal(): String {
            if (!this.formattedTotal.isNullOrBlank()) return this.formattedTotal
            if (this.items.isEmpty()) return ""
            val sum = this.items.mapNotNull { it.priceAmount }.sum()
            val isPound = this.items.any { it.price.startsWith("£") }
            return if (isPound) "£%.2f".format(sum) else "R %.2f".format(sum)
        }

        /**
         * The pay label is the trimmed checkout button name, or "Pay <total>" when that name is
         * empty. A blank button name with a total of "£14.50" gives "Pay £14.50". With an empty
         * cart and no server total the label is just "Pay".
         */
        private fun CartViewModel.applyCartState(state: CartState) {
            _items.value          = state.items
            val total             = state.formatTotal()
            _totalFormatted.value = total
            payButtons            = state.payButtons
            val sourceLabel = state.payButtons.findCheckoutButton()
                ?.buttonName?.trim().orEmpty()
            val fallbackLabel = if (total.isNotBlank()) "Pay $total" else "Pay"
            _payButtonLabel.value = sourceLabel.ifEmpty { fallbackLabel }
        }

        /**
         * A non-blank programId on an MFBookingModule comes first. Otherwise it reads the
         * "program" key from the filters JSON; a missing key gives "", which becomes null, and
         * malformed JSON also yields null.
         */
        private fun CartViewModel.resolveProgramId(module: Module): String? {
            (module as? MFBookingModule)?.programId?.takeIf { it.isNotBlank() }?.let { return it }

            val filters = module.filters ?: return null
            return try {
                org.json.JSONObject(filters).optString("program")
                    .takeIf { it.isNotBlank() }
            } catch (e: Exception) { null }
        }

        /**
         * Runs as the processor's onCartAction callback. Only ScheduleAlert changes state; every
         * other branch emits a one-off event.
         */
        private suspend fun CartViewModel.handleCartAction(action: CartAction) {
            when (action) {
                is ScheduleAlert -> _scheduleButtonAlert.value = action
                is LicenseCheckAction -> _uiEffects.emit(
                    LicenceCheckEvent(
                        licence = action.licence,
                        contextId = action.contextId,
                    )
                )

                is OpenUrlAction -> _uiEffects.emit(
                    DeepLinkEvent(
                        url   = action.url,
                        isLicenceCheck = action.extra,
                    )
                )
                is ShowMessageAction -> when {
                    // The isSuccess flag picks the success or error message event.
                    action.isSuccess -> _uiEffects.emit(SuccessMessageEvent(action.title, action.message))
                    else             -> _uiEffects.emit(ErrorMessageEvent(action.title, action.message))
                }

                is ShowInfoAction -> _uiEffects.emit(ErrorMessageEvent(action.title, action.message))
                is ShowErrorAction -> _uiEffects.emit(ToastEvent(action.message))
                // Emits only the success animation event; this branch does not reload the cart.
                RefreshAction -> _uiEffects.emit(SuccessLottieEvent)
                is PaymentResponseAction -> {
                    // This return leaves handleCartAction itself, so a response without a payment
                    // template emits nothing.
                    val template = action.response.paymentTemplate ?: return
                    // Without a proceed button the payment opens directly, otherwise a dialog is shown first
                    if (template.proceedButton?.trim().orEmpty().isBlank()) {
                        _uiEffects.emit(IntentEvent(action.response))
                    } else {
                        _uiEffects.emit(PaymentResponseEvent(action.response))
                    }
                }
                is LogoutAction -> {
                    // Null or blank titles and messages fall back to string resources, so
                    // ErrorReloadEvent always gets non-blank text.
                    val title = action.title?.takeIf { it.isNotBlank() }
                        ?: App.instance.getString(R.string.es_logout_info_title)
                    val message = action.message.takeIf { it != null && it.isNotBlank() }
                        ?: App.instance.getString(R.string.mf_force_logged_out_message)
                    _uiEffects.emit(ErrorReloadEvent(title, message))
                }
                is GrantActionRequest -> _uiEffects.emit(GrantActionEvent(action.grantAction))
                // Matched by equality against the singleton instance.
                NavigateToMyBookings.INSTANCE -> _uiEffects.emit(MyBookingsEvent)
            }
        }
    }
}
