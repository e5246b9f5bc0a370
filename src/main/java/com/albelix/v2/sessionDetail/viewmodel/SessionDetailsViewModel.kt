/*
 * Drives the session detail screen. It keeps one UI state built from the list session, reloads the
 * detail and prices through the repository, and re-derives the booking and cart button flags after
 * each state change. Schedule-button taps go to a ButtonActionProcessor, which calls back into
 * this view model to run repository calls, refresh the cart and report its outcomes. Those
 * outcomes become either alert state or one-shot events on a shared flow. Licence checks, grant
 * actions and repository calls bracket their work with the loader flag, and read-only helpers
 * format dates and prices in the module's time zone and currency.
 */
package com.albelix.v2.sessionDetail.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.module.Module
import com.albelix.module.SessionModule
import com.albelix.utils.AppUtils
import com.albelix.utils.GrantAction
import com.albelix.utils.LicenceCheckListener
import com.albelix.utils.LicenceManager
import androidx.activity.result.ActivityResult
import com.albelix.v2.sessionDetail.SessionActionHandler
import com.albelix.v2.sessionDetail.SessionDetailsAction
import com.albelix.v2.sessionDetail.repository.SessionDetailRepository
import com.albelix.v2.sessionDetail.repository.SessionPriceComparator
import com.albelix.v2.sessions.actions.ButtonActionProcessor
import com.albelix.v2.sessions.actions.CartUpdatedAction
import com.albelix.v2.sessions.actions.OpenAppLinkAction
import com.albelix.v2.sessions.actions.OpenCartAction
import com.albelix.v2.sessions.actions.OpenPaymentFlowAction
import com.albelix.v2.sessions.actions.PaymentFlowRequest
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import com.albelix.v2.sessions.actions.RequestForceLogoutAction
import com.albelix.v2.sessions.actions.RequestLicenseCheckAction
import com.albelix.v2.sessions.actions.RequestProcessGrantAction
import com.albelix.v2.sessions.actions.SessionAction
import com.albelix.v2.sessions.actions.ShowInfoMessageAction
import com.albelix.v2.sessions.actions.ShowScheduleButtonAlertAction
import com.albelix.v2.sessions.actions.ShowSuccessToastAction
import com.albelix.v2.sessions.model.SessionListItemPresentable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import status.StatusLabelState
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ViewModel for Session Detail screen.
 * Handles business logic, action processing, and state management.
 */
class SessionDetailsViewModel(
    internal val repository: SessionDetailRepository,
    session: SessionListItemPresentable,
    private val module: Module?,
    internal val onCartCountShouldRefresh: (String) -> Unit = {},
    internal val skipInitialDetailFetch: Boolean = false
) : ViewModel() {

    // Starts from the list session and its schedule buttons; prices stay unset and
    // hasTriedFetchingPrice false until fetchPrice runs.
    internal val _ui = MutableStateFlow(
        SessionDetailsUiState(
            session = session,
            module = module,
            scheduleButtons = session.scheduleButtons
        )
    )
    val ui: StateFlow<SessionDetailsUiState> = _ui

    /**
     * SharedFlow for side-effects (navigation, dialogs, toasts).
     */
    private val _events = MutableSharedFlow<SessionDetailUiState>()
    // With no replay, an event emitted while nothing collects is not delivered later, and emit
    // suspends until current collectors take it.
    val events: SharedFlow<SessionDetailUiState> = _events.asSharedFlow()

    // Set true around the detail reload, licence checks, grant actions and schedule-button
    // execution; each path clears it on its own.
    internal val _showLoader = MutableStateFlow(false)
    val showLoader: StateFlow<Boolean> = _showLoader.asStateFlow()

    /** User-facing message from a licence check, null when there is none. */
    private val _licenseUserMessage = MutableStateFlow<Pair<String, String>?>(null)
    // The pair holds a title first and a message second; onAction can also overwrite it directly.
    val licenseUserMessage: StateFlow<Pair<String, String>?> = _licenseUserMessage.asStateFlow()

    /** Alert shown before a schedule button action is confirmed. */
    private val _scheduleButtonAlert = MutableStateFlow<ScheduleButtonAlertUiState?>(null)
    // Held as state rather than emitted, so the alert stays visible until confirm or dismiss
    // clears it.
    val scheduleButtonAlert: StateFlow<ScheduleButtonAlertUiState?> = _scheduleButtonAlert.asStateFlow()

    /** Whether the previous list should refresh when navigating back. */
    internal val _shouldRefreshSessionsOnBack = MutableStateFlow(false)
    // Set both by refreshCartAndReload and by the processor's own callback; nothing shown here
    // resets it to false.
    val shouldRefreshSessionsOnBack: StateFlow<Boolean> = _shouldRefreshSessionsOnBack.asStateFlow()

    // Each lambda routes a processor callback back into this view model: action events, cart
    // refresh with reload, the refresh-on-back flag, the cart count, schedule-button execution and
    // payment-status lookup.
    private val buttonActionProcessor = ButtonActionProcessor(
        viewModelScope,
        { event -> handleProcessorEvent(event) },
        { refreshCartAndReload() },
        { _shouldRefreshSessionsOnBack.value = true },
        { cartCount -> onCartCountShouldRefresh(cartCount) },
        { button -> scheduleButtonAction(button) },
        { request -> paymentStatus(request) },
    )

    init {
        // Runs before any fetch so the buttons reflect the status the list session already
        // carries.
        updateButtonState()
        // Launched in viewModelScope, so the initial load is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // When the fetch is skipped (the session came with the list), only its prices load.
            InitialDetailLoader(this@SessionDetailsViewModel).load()
        }
    }

    /** Loads prices for the given slot reference and marks prices as loaded. */
    internal suspend fun fetchPrice(ref: String?) {
        if (ref.isNullOrBlank()) {
            // A missing reference still marks the price fetch as tried, so the screen can stop
            // waiting for prices.
            _ui.value = _ui.value.copy(prices = null, hasTriedFetchingPrice = true)
            updateButtonState()
            return
        }
        val params = mapOf("slotReference" to ref)
        // A failed request gives null prices, the same as no prices, and emits no error event.
        val prices = repository.fetchPriceForSession(params).getOrNull()
        // Re-reads _ui.value after the suspension, so other fields changed during the request are
        // kept and only the prices are replaced.
        _ui.value = _ui.value.copy(prices = prices, hasTriedFetchingPrice = true)
        updateButtonState()
    }

    /** Reloads the session detail and its prices. */
    internal suspend fun loadSessionDetail() {
        val sessionId = _ui.value.session.id
        // A blank id returns silently, with no loader and no error event.
        if (sessionId.isBlank()) return
        _showLoader.value = true
        // Result.onSuccess and onFailure are inline, which lets the suspend calls below run inside
        // them.
        repository.fetchSessionDetail(sessionId)
            .onSuccess { detail ->
                _ui.value = _ui.value.copy(
                    session = detail,
                    scheduleButtons = detail.scheduleButtons
                )
                // Buttons are recomputed first because the new status comes from the fetched
                // detail.
                updateButtonState()
                fetchPrice(detail.slotReference)
                // Cleared only after the price fetch, so the loader spans both requests.
                _showLoader.value = false
            }
            .onFailure { error ->
                _showLoader.value = false
                // On failure the previous session stays in state; the message falls back to fixed
                // text when the error has none.
                _events.emit(
                    ShowInfoMessage(
                        "Error",
                        error.message ?: "Failed to reload session detail"
                    )
                )
            }
    }

    /** Fetches prices for the given slot reference. */
    fun loadPrice(slotReference: String?) {
        // Fire-and-forget: the caller is not told when prices arrive, only the state updates.
        viewModelScope.launch {
            fetchPrice(slotReference)
        }
    }

    /** Handles action-button tap from the detail screen. */
    fun onScheduleButtonClicked(button: MFEventScheduleButtons) {
        buttonActionProcessor.onScheduleButtonClicked(button)
    }

    /** Handles confirmation after showing schedule button alert. */
    fun onConfirmScheduleButtonAction(button: MFEventScheduleButtons) {
        // The alert is cleared before the processor acts, so the dialog closes even while the
        // action is still running.
        _scheduleButtonAlert.value = null
        buttonActionProcessor.onConfirmScheduleButtonAction(button)
    }

    /** Clears the schedule button alert after it is dismissed. */
    fun clearScheduleButtonAlert() {
        _scheduleButtonAlert.value = null
    }

    /** Handles async result from payment flow. */
    fun onPaymentFlowResult(payload: PaymentFlowRequest) {
        buttonActionProcessor.onPaymentFlowResult(payload)
    }

    /** Clears the licence message once the UI has acknowledged it. */
    fun clearLicenseUserMessage() {
        _licenseUserMessage.value = null
    }

    /** Shows the loader and starts a licence check. */
    fun requestLicenseCheck(activity: Activity, licence: String, productName: String?) {
        // The loader is cleared only by the trailing callback given to checkLicence; the listener
        // methods never touch it.
        _showLoader.value = true
        LicenceManager.getInstance().checkLicence(
            activity,
            licence,
            productName,
            object : LicenceCheckListener {
                // Grant, grant-URL and failure outcomes are handed to the processor; only onError
                // is handled here.
                override fun onGranted() = buttonActionProcessor.onGranted()
                override fun onLicenseGrantAction(url: String) = buttonActionProcessor.onLicenseGrantAction(url)
                override fun onCheckFailed() = buttonActionProcessor.onCheckFailed()
                override fun onError(title: String?, message: String?) {
                    // A null title becomes "Licence" and a null message an empty string.
                    _licenseUserMessage.value = (title ?: "Licence") to message.orEmpty()
                }
            }
        ) {
            _showLoader.value = false
        }
    }

    fun processGrantAction(activity: Activity, grantAction: GrantAction) {
        _showLoader.value = true
        // Same loader bracketing as the licence check: the completion callback hides it.
        LicenceManager.getInstance().processGrantAction(activity, grantAction) {
            _showLoader.value = false
        }
    }

    /** Reloads the session detail after the cart has changed. */
    fun refreshAfterCartChanged() {
        viewModelScope.launch {
            loadSessionDetail()
        }
    }

    fun sendDetailOpenEvent() {}

    /** Reloads the session and its prices (the screen's reload request). */
    fun loadSessionDetails() {
        // Public, non-suspending wrapper that launches the suspend reload in viewModelScope.
        viewModelScope.launch { loadSessionDetail() }
    }

    /** The payment page closed: its result goes to the payment-status check. */
    fun onPaymentResult(result: ActivityResult) = SessionActionHandler(this, 0).invoke(result)

    // Maps screen intents onto the methods above; a new SessionDetailsAction subtype must be added
    // here.
    fun onAction(action: SessionDetailsAction) {
        when (action) {
            SessionDetailsAction.LoadSessionDetails -> loadSessionDetails()
            SessionDetailsAction.DismissScheduleButtonAlert -> clearScheduleButtonAlert()
            is SessionDetailsAction.UpdateLicenseMessage -> _licenseUserMessage.value = action.message
            is SessionDetailsAction.ScheduleButtonClicked -> onScheduleButtonClicked(action.button)
        }
    }

    // Only the schedule alert becomes state; every other processor action is emitted once as an
    // event and suspends until collectors take it.
    internal suspend fun handleProcessorEvent(action: SessionAction) {
        when (action) {
            is ShowScheduleButtonAlertAction -> {
                _scheduleButtonAlert.value = ScheduleButtonAlertUiState(
                    button = action.button,
                    title = action.title,
                    message = action.message
                )
            }
            is RequestLicenseCheckAction -> {
                _events.emit(
                    RequestLicenseCheck(action.licence, action.contextId)
                )
            }
            is OpenAppLinkAction -> {
                _events.emit(
                    OpenAppLink(action.url, action.fromLicenseCheck)
                )
            }
            is ShowInfoMessageAction -> {
                _events.emit(ShowInfoMessage(action.title, action.message))
            }
            is ShowSuccessToastAction -> {
                _events.emit(ShowSuccessToast(action.message))
            }
            is OpenCartAction -> {
                _events.emit(OpenCartEvent)
            }
            is OpenPaymentFlowAction -> {
                _events.emit(OpenPaymentFlow(action.response))
            }
            is RequestForceLogoutAction -> {
                _events.emit(RequestForceLogout(action.title, action.message))
            }
            is RequestProcessGrantAction -> {
                // Fully qualified because the imported action class of the same simple name comes
                // from the sessions.actions package.
                _events.emit(com.albelix.v2.sessionDetail.viewmodel.RequestProcessGrantAction(action.grantAction))
            }
            is CartUpdatedAction -> {
                _events.emit(CartUpdatedEvent)
            }
        }
    }

    // Internal pass-throughs that expose the suspend loaders to collaborators in this module.
    internal suspend fun fetchPriceFor(slotReference: String) {
        fetchPrice(slotReference)
    }

    internal suspend fun loadSessionDetailAgain() {
        loadSessionDetail()
    }

    // Pairs the current session id, read at call time, with the payment-flow fields and returns
    // the repository Result unchanged.
    internal suspend fun paymentStatus(
        request: PaymentFlowRequest,
    ): Result<Any?> =
        repository.fetchPaymentStatus(
            PaymentStatusRequest(
                _ui.value.session.id,
                request.url,
                request.expression,
                request.ssoTemplate,
                request.paymentMeta,
                request.type,
            )
        )

    internal suspend fun processorEvent(event: SessionAction) {
        handleProcessorEvent(event)
    }

    internal suspend fun refreshCartAndReload() {
        // The cart-count callback receives the session's programId, not its id.
        onCartCountShouldRefresh(_ui.value.session.programId)
        _shouldRefreshSessionsOnBack.value = true
        // Also sets the app-wide refresh flag on AppUtils, which outlives this view model.
        AppUtils.instance.refreshSessions = true
        // Suspends until the detail and its prices are reloaded, so the caller resumes after the
        // screen state is current.
        loadSessionDetail()
    }

    internal suspend fun scheduleButtonAction(buttons: MFEventScheduleButtons): Result<Any?> {
        // The loader wraps only the repository call; the returned Result is left for the processor
        // to interpret.
        _showLoader.value = true
        val programId = _ui.value.session.programId
        val result = repository.executeScheduleButtonAction(buttons, programId)
        _showLoader.value = false
        return result
    }

    // Booking and cart button state comes only from the session status and the module type. For
    // example, Open gives "Book now" and "Add to basket", InBasket hides booking and shows "Remove
    // from basket", and Full hides both. A null or non-GS2 module leaves everything NONE and
    // hidden.
    private fun updateButtonState() {
        val status = _ui.value.session.status
        var bookingState = SessionBookingState.NONE
        var cartAction = CartAction.NONE

        // GS2-only state derivation; non-GS2 modules never expose booking buttons.
        if (module?.type == Module.Type.GS2_LIST) {
            when (status) {
                is StatusLabelState.Open -> {
                    bookingState = SessionBookingState.BOOKABLE
                    cartAction = CartAction.ADD
                    _ui.value.prices?.find { it.userType.equals("ADULT", ignoreCase = true) }
                }
                is StatusLabelState.Cancellable -> bookingState = SessionBookingState.CANCELLABLE
                is StatusLabelState.Full -> bookingState = SessionBookingState.FULL
                is StatusLabelState.InBasket -> cartAction = CartAction.REMOVE
                else -> Unit
            }
        }

        val showCartButtonValue = cartAction != CartAction.NONE
        val cartIconValue = when (cartAction) {
            CartAction.ADD -> "Add to basket"
            CartAction.REMOVE -> "Remove from basket"
            CartAction.NONE -> ""
        }
        // FULL still sets a booking state but never shows the button.
        val showBookingButtonValue = bookingState != SessionBookingState.NONE && bookingState != SessionBookingState.FULL
        val bookingButtonTitle = when (bookingState) {
            SessionBookingState.BOOKABLE -> "Book now"
            SessionBookingState.CANCELLABLE -> "Cancel"
            else -> ""
        }

        // One copy writes all six fields, so collectors see a single consistent update.
        _ui.value = _ui.value.copy(
            bookableStatus = bookingState,
            cartAction = cartAction,
            showBookButton = showBookingButtonValue,
            bookButtonText = bookingButtonTitle,
            showCartButton = showCartButtonValue,
            cartButtonText = cartIconValue
        )
    }

    private fun tz(): TimeZone {
        return try {
            // A null module or timezone falls back to Europe/London; an unrecognised id yields GMT
            // rather than throwing, so the UTC branch covers only thrown errors.
            TimeZone.getTimeZone(module?.timezone ?: "Europe/London")
        } catch (error: Throwable) {
            TimeZone.getTimeZone("UTC")
        }
    }

    private fun format(date: Date, pattern: String): String {
        // A fresh formatter per call, in the device locale but the module's zone, so the day shown
        // can differ from the device's local day.
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatter.timeZone = tz()
        return formatter.format(date)
    }

    private fun sessionDate(): Date = _ui.value.session.date

    private fun currencySymbol(code: String?): String {
        return try {
            // A null code becomes GBP and an unknown code throws and gives "£"; the symbol depends
            // on the device locale.
            Currency.getInstance(code ?: "GBP").symbol
        } catch (e: Throwable) {
            "£"
        }
    }

    /** Formatted day/month/weekday strings. */
    val formattedDay: String get() = format(sessionDate(), "d")
    val formattedDayOfWeek: String get() = format(sessionDate(), "EEE")
    val formattedMonth: String get() = format(sessionDate(), "MMM")
    // Uses startTime's own string form, not the zone-adjusted formatter.
    val formattedTime: String get() = _ui.value.session.startTime.toString()
    val daySuffix: String
        get() = when (formattedDay.toIntOrNull()) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            null -> ""
            else -> "th"
        }

    /** Accessibility: "Monday 1st May". */
    fun getAccessibilityDateLabel(): String {
        formattedDay.toIntOrNull()
        // The suffix is quoted so its letters are treated as literal text, not pattern letters
        // such as d or h.
        val formatter = SimpleDateFormat("EEEE d'$daySuffix' MMMM", Locale.getDefault())
        formatter.timeZone = tz()
        return formatter.format(sessionDate())
    }

    /** Price range label e.g. "£10.00" or "£10.00 - £20.00". */
    fun getFormattedPrice(): String {
        // Returns an empty string both when prices never loaded and when the list is empty.
        val prices = _ui.value.prices ?: return ""
        if (prices.isEmpty()) return ""
        // Each end of the range uses its own currency symbol.
        val first = prices.minWith(SessionPriceComparator())
        val last = prices.maxWith(SessionPriceComparator())
        // The range runs from the lowest to the highest price; [ADULT 10.0, CHILD 5.0] gives
        // "£5.00 - £10.00", while two entries at 10.0 give "£10.00".
        return if (first.price != last.price)
                "${currencySymbol(first.currency)}${
                    String.format(
                        "%.2f",
                        first.price
                    )
                } - ${currencySymbol(last.currency)}${String.format("%.2f", last.price)}"
            else currencySymbol(first.currency) + String.format("%.2f", first.price)
        }

    // The nullable flag must be exactly true, and a module must be present.
    val showFavoriteIcon: Boolean
        get() = _ui.value.session.isShowFavourite == true && module != null

    // True also when there is no module, so it is the inverse of the GS2 case, not of having
    // booking buttons.
    val showBCButtons: Boolean
        get() = _ui.value.module?.type != Module.Type.GS2_LIST

    val showCalendarIcon: Boolean
        get() = _ui.value.session.isShowAddToCal == true

    val showShareIcon: Boolean
        get() = _ui.value.session.isShowShare == true

    // Only a SessionModule can enable the basket icon; any other module type hides it.
    val showCartIcon: Boolean
        get() = (module as? SessionModule)?.isShowBasket == true

    // The session image wins; the SessionModule banner is used only when the session has none, and
    // the result is null when neither exists.
    val bannerImageUrl: String?
        get() = _ui.value.session.imageUrl?.toString() ?: (module as? SessionModule)?.bannerImageUrl
}
