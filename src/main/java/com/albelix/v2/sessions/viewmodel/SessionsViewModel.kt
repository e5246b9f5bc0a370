/*
 * Holds the state of one module's sessions screen and drives its loading and booking. getSessions
 * fetches seven days from today in the module's zone and keeps the whole list. It builds a single
 * calendar model with one day per date, keyed by the date as a YYYYMMDD integer, then regroups by
 * category for the SPA and Service layouts and refreshes the cart count. StateFlows and Compose
 * states carry results to the screen, and a SharedFlow carries one-shot events.
 * ButtonActionProcessor takes schedule button clicks and calls back here for payment, refresh,
 * cart count, the server action and payment status. requestBookNow stores the chosen session's
 * program and event ids before handing its button over.
 */
package com.albelix.v2.sessions.viewmodel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.module.Module
import com.albelix.module.SessionModule
import com.albelix.utils.GrantAction
import com.albelix.utils.LicenceCheckListener
import com.albelix.utils.LicenceManager
import com.albelix.v2.cart.repository.CartRepositoryImpl
import com.albelix.v2.sessionDetail.viewmodel.ScheduleButtonAlertUiState
import com.albelix.v2.sessions.actions.ButtonActionProcessor
import com.albelix.v2.sessions.actions.CartUpdatedAction
import com.albelix.v2.sessions.actions.OpenAppLinkAction
import com.albelix.v2.sessions.actions.OpenCartAction
import com.albelix.v2.sessions.actions.OpenPaymentFlowAction
import com.albelix.v2.sessions.actions.PaymentFlowRequest
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import com.albelix.v2.sessions.actions.RequestForceLogoutAction
import com.albelix.v2.sessions.actions.RequestLicenseCheckAction
import com.albelix.v2.sessions.actions.SessionAction
import com.albelix.v2.sessions.actions.ShowInfoMessageAction
import com.albelix.v2.sessions.actions.ShowScheduleButtonAlertAction
import com.albelix.v2.sessions.actions.ShowSuccessToastAction
import com.albelix.v2.sessions.model.MFACalendarDayDataProtocol
import com.albelix.v2.sessions.model.SessionCalendarDataModel
import com.albelix.v2.sessions.model.SessionCalendarDay
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.repository.SessionRepository
import com.albelix.v2.sessions.ui.ViewModelCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import payment.PaymentResult
import state.SessionState
import state.SessionStateEmpty
import state.SessionStateError
import state.SessionStateIdle
import state.SessionStateLoaded
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The sessions of one module for the week from today: loaded from [repository], kept by day (the
 * calendar), by category (SPA and Service sheets) and as one list (classes); the schedule buttons
 * run through a [ButtonActionProcessor], with the licence check and payment flow they may need.
 */
class SessionsViewModel(
    internal val repository: SessionRepository,
    launchOptions: Map<String, Any?>,
    internal val cartCountRepository: Any,
) : ViewModel(), SessionsViewModelContract {

    /**
     * The cast gives null when the key is absent or holds another type; getSessions then reports
     * an error without requesting anything, and the zone falls back to London.
     */
    private val module = launchOptions[com.albelix.v2.sessions.ui.SessionsActivity.K_MODULE_KEY] as? Module
    /** The module's zone (London when it names none): days and times of the schedule are its days and times. */
    val timeZone: TimeZone = TimeZone.getTimeZone(module?.timezone ?: "Europe/London")

    internal val mutableCurrentSessions = MutableStateFlow<List<SessionListItemPresentable>>(emptyList())
    override val currentSessions: StateFlow<List<SessionListItemPresentable>> = mutableCurrentSessions
    /**
     * Starts Idle, and getSessions moves it to Loaded, Empty or Error.
     */
    internal val mutableState = MutableStateFlow<SessionState>(SessionStateIdle)
    override val state: StateFlow<SessionState> = mutableState
    internal val mutableShowLoader = MutableStateFlow(false)
    override val showLoader: StateFlow<Boolean> = mutableShowLoader
    /**
     * Mirrors the loader flow's current value, with nothing to collect.
     */
    override val isLoading: Boolean get() = mutableShowLoader.value
    override val moduleName: String = module?.name.orEmpty()
    /**
     * Set to true only by a granted licence check and never reset in this class.
     */
    override var isLicensed: Boolean = false
        private set
    /**
     * Holds a day id (YYYYMMDD) in the calendar or a category id in the SPA and Service sheets; 0
     * means nothing is chosen.
     */
    internal val mutableCurrentSelectedId = MutableStateFlow(0)
    override val currentSelectedId: StateFlow<Int> = mutableCurrentSelectedId
    /**
     * With no replay, events emitted while nothing collects are lost; the buffer lets up to 8 wait
     * for a slow collector before emit suspends.
     */
    internal val mutableListEvents = MutableSharedFlow<SessionUiEvent>(extraBufferCapacity = 8)
    override val listEvents: SharedFlow<SessionUiEvent> = mutableListEvents.asSharedFlow()
    private val mutableScheduleButtonAlert = MutableStateFlow<ScheduleButtonAlertUiState?>(null)
    override val scheduleButtonAlert: StateFlow<ScheduleButtonAlertUiState?> = mutableScheduleButtonAlert
    internal val mutableCartItemCount = MutableStateFlow(0)
    override val cartItemCount: StateFlow<Int> = mutableCartItemCount
    internal val licenseUserMessage_ = MutableStateFlow<Pair<String, String>?>(null)
    override val licenseUserMessage: StateFlow<Pair<String, String>?> = licenseUserMessage_

    /** "Calendar", "Class", "SPA" or "Service", from the module. */
    val classType: State<String> = mutableStateOf((module as? SessionModule)?.classType ?: "Class")
    /**
     * groupByCategory fills this map only for SPA and the Service map below only for Service; a
     * layout of another type keeps both empty.
     */
    val sessionsBySpsID = mutableStateOf<Map<Int, List<SessionListItemPresentable>>>(emptyMap())
    /**
     * Written only by onSPSSelected, as selectedSvs is only by onSVSSelected; neither changes
     * currentSelectedId.
     */
    val selectedSps = mutableStateOf<Int?>(null)
    val servicesBySvsID = mutableStateOf<Map<Int, List<SessionListItemPresentable>>>(emptyMap())
    val selectedSvs = mutableStateOf<Int?>(null)
    /**
     * Filled only by onMSSelected, with the full session list.
     */
    val classList = mutableStateOf<List<Any>>(emptyList())
    val paymentErrorMessage: MutableState<String?> = mutableStateOf(null)
    /**
     * Receives title and message of unpaid payment results; the buffer keeps emit from suspending
     * while 4 or fewer wait.
     */
    private val mutablePaymentFailEvent = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 4)
    val paymentFailEvent: SharedFlow<Pair<String, String>> = mutablePaymentFailEvent

    /**
     * A LinkedHashMap keeps days in date order; it is cleared and rebuilt on every successful
     * load, so a day missing from the new week has no entry.
     */
    internal val sessionsByDayId = LinkedHashMap<Int, List<SessionListItemPresentable>>()
    /**
     * After each build it holds exactly one model.
     */
    internal val calendarData = mutableListOf<SessionCalendarDataModel>()
    private var allSessions: List<SessionListItemPresentable> = emptyList()
    /**
     * Set by requestBookNow; null and "" stand for no chosen session.
     */
    internal var selectedActionProgramId: String? = null
    internal var selectedActionEventId: String = ""
    /**
     * 0 when no days are built, the same value that means nothing selected.
     */
    internal val firstDayId: Int get() = calendarData.firstOrNull()?.days?.firstOrNull()?.id ?: 0

    /**
     * The callbacks, in order, pass an action to OpenPaymentFlowHandler, invoke RefreshSessions,
     * do nothing, refresh the cart count for a program id, run a button's server action and fetch
     * a payment status, all bound to this instance.
     */
    internal val buttonActionProcessor = ButtonActionProcessor(
        viewModelScope,
        { action -> OpenPaymentFlowHandler(this)(action) },
        { RefreshSessions(this)() },
        { },
        { programId -> refreshCartCount(programId) },
        { button -> executeScheduleButtonAction(button) },
        { request -> fetchPaymentStatus(request) },
    )

    init {
        // The Calendar layout loads when it appears; the other layouts have no load of their own.
        if (classType.value != "Calendar") viewModelScope.launch { getSessions(false) }
    }

    // ── Loading ──────────────────────────────────────────────────────────────
    /** Loads the week from today; a refresh keeps the chosen day. Returns the loaded sessions. */
    override suspend fun getSessions(loadMore: Boolean): Any {
        // Without a module, the screen shows an error and no request is made.
        if (module == null) {
            mutableState.value = SessionStateError(IllegalArgumentException("Missing SessionModule"))
            return emptyList<SessionListItemPresentable>()
        }
        // At any hour today, start is today's midnight in the module's zone and end is midnight
        // six days later, which covers seven dates inclusive.
        val start = startOfDay(Date(), 0)
        val end = startOfDay(start, DAYS - 1)
        if (end.before(start)) {
            mutableState.value = SessionStateError(IllegalStateException("Invalid date range"))
            return emptyList<SessionListItemPresentable>()
        }
        // Both dates are sent as yyyy-MM-dd strings formatted in the module's zone.
        val params = mapOf("startDate" to day(start), "endDate" to day(end))
        // The loader covers only the network wait; grouping and the cart refresh below run with it
        // already off.
        mutableShowLoader.value = true
        val result = repository.fetchClassSessions(params)
        mutableShowLoader.value = false
        // Order matters here. allSessions must be set before the calendar is built, because it
        // filters that list, and groupByCategory runs last so it can replace the day-based
        // selection and list for the SPA and Service layouts.
        result.onSuccess { sessions ->
            allSessions = sessions
            reloadSessionsForDateRange(start, end, loadMore)
            groupByCategory()
            // A null program id reaches refreshCartCount, which turns it into "".
            refreshCartCount(sessions.firstOrNull()?.programId)
        }.onFailure { error ->
            handleLoadFailure(!loadMore, error, mutableCurrentSelectedId.value)
        }
        // After a failure this returns the sessions of the last successful load, or an empty list
        // if none.
        return allSessions
    }

    /** Loads the sessions for the screen of [classType]. */
    suspend fun fetchClassSchedules(classType: String) {
        // A reload while already loaded counts as a refresh, which keeps the chosen day or
        // category.
        getSessions(mutableState.value is SessionStateLoaded)
    }

    private fun reloadSessionsForDateRange(startDate: Date, endDate: Date, isRefresh: Boolean) {
        // The calendar is rebuilt even with no sessions, so every day of the week has an entry
        // with an empty list.
        buildCalendarData(startDate, endDate)
        if (allSessions.isEmpty()) {
            mutableCurrentSessions.value = emptyList()
            mutableState.value = SessionStateEmpty
            return
        }
        // toList copies the calendar, so the next build's clear() cannot change a state already
        // emitted.
        mutableState.value = SessionStateLoaded(days = calendarData.toList())
        // A refresh keeps the chosen day; a first load, or a refresh with nothing selected (0), picks
        // the first day.
        if (!isRefresh || mutableCurrentSelectedId.value == 0) {
            // The first day is today, as the range starts at today's midnight.
            mutableCurrentSelectedId.value = firstDayId
        }
        // A kept id no longer among the days, such as a category id, yields an empty list here;
        // for SPA and Service, groupByCategory then sets the real list.
        updateDaySessions(mutableCurrentSelectedId.value)
    }

    internal fun buildCalendarData(startDate: Date, endDate: Date) {
        sessionsByDayId.clear()
        val days = mutableListOf<MFACalendarDayDataProtocol>()
        var date = startDate
        while (!date.after(endDate)) {
            // A day written YYYY-MM-DD becomes the eight-digit integer YYYYMMDD, which orders like
            // the dates; dayId uses the same formula, so each session falls on its day.
            val id = day(date).replace("-", "").toInt()
            // Each day filters the whole list, and a session dated outside the range belongs to no
            // day.
            val sessions = allSessions.filter { dayId(it.date) == id }
            sessionsByDayId[id] = sessions
            days += SessionCalendarDay(id, date, sessions)
            // Adding a calendar day and then resetting to midnight keeps days aligned across
            // daylight-saving changes in the module's zone.
            date = startOfDay(date, 1)
        }
        calendarData.clear()
        calendarData += SessionCalendarDataModel(days)
    }

    private fun handleLoadFailure(isInitialLoad: Boolean, error: Throwable, dayId: Int) {
        // Screen-wide error only on initial load with nothing cached; else only this day empties.
        if (isInitialLoad && sessionsByDayId.isEmpty()) {
            mutableState.value = SessionStateError(error)
        } else {
            // The day given is the current selection, so the selected day's cached list is
            // emptied.
            sessionsByDayId[dayId] = emptyList()
            if (mutableCurrentSelectedId.value == dayId) {
                mutableCurrentSessions.value = emptyList()
            }
        }
    }

    private fun updateDaySessions(dayId: Int) {
        // Only the selected day's list is pushed to the visible sessions.
        if (mutableCurrentSelectedId.value == dayId) {
            mutableCurrentSessions.value = sessionsByDayId[dayId] ?: emptyList()
        }
    }

    /** SPA and Service show one sheet per category (keyed by its number); Class shows every session. */
    private fun groupByCategory() {
        // Null or equal activityGroups share one category, and groupBy keeps categories in
        // first-seen order.
        val byCategory = allSessions.groupBy { categoryId(it) }
        when (classType.value) {
            "SPA" -> sessionsBySpsID.value = byCategory
            "Service" -> servicesBySvsID.value = byCategory
        }
        if (classType.value == "SPA" || classType.value == "Service") {
            // A selection that is not a category, such as 0 or a day id, moves to the first
            // category, or to 0 when there is none.
            if (!byCategory.containsKey(mutableCurrentSelectedId.value)) {
                mutableCurrentSelectedId.value = byCategory.keys.firstOrNull() ?: 0
            }
            // The sheet shows the selected category's sessions, also after a reload.
            mutableCurrentSessions.value = byCategory[mutableCurrentSelectedId.value].orEmpty()
        }
    }

    /**
     * An empty group name hashes to 0 and becomes 1; other hashes drop the sign bit, e.g. -5
     * becomes 2147483643, so ids stay positive and never collide with 0 for nothing selected.
     */
    private fun categoryId(item: SessionListItemPresentable): Int =
        item.activityGroup.hashCode().let { if (it == 0) 1 else it and Int.MAX_VALUE }

    override fun setCurrentSelectedId(id: Int) {
        // The selection is set first, so updateDaySessions sees it as selected and publishes that
        // day's list, or empty when the id is not a day.
        mutableCurrentSelectedId.value = id
        updateDaySessions(id)
    }

    fun onSPSSelected(id: Int) {
        selectedSps.value = id
        // An id with no category shows an empty list.
        mutableCurrentSessions.value = sessionsBySpsID.value[id].orEmpty()
    }

    fun onSVSSelected(id: Int) {
        selectedSvs.value = id
        mutableCurrentSessions.value = servicesBySvsID.value[id].orEmpty()
        // Also clears the loader, unlike onSPSSelected.
        mutableShowLoader.value = false
    }

    /** The Class layout lists every loaded session, whichever [id] is selected. */
    fun onMSSelected(id: Int) {
        if (classList.value != allSessions) classList.value = allSessions
    }

    fun setLoadingStatus(loading: Boolean) {
        mutableShowLoader.value = loading
    }

    /**
     * Searches only the last loaded week; null before a load or for an id outside it.
     */
    override fun getSessionById(eventId: String): SessionListItemPresentable? = allSessions.firstOrNull { it.id == eventId }

    // ── Rows and buttons ─────────────────────────────────────────────────────
    override fun getListButtonStatus(item: SessionListItemPresentable): ListButtonStatus {
        // Only the first schedule button counts: none gives the label "View" and Secondary, and
        // only the exact style "Primary" gives Primary.
        val button = item.scheduleButtons?.firstOrNull()
        return ListButtonStatus(
            label = button?.title ?: "View",
            scheduleButtonStyle = if (button?.style == "Primary") ButtonStyle.Primary else ButtonStyle.Secondary,
        )
    }

    override fun onListButtonClicked(item: SessionListItemPresentable) {
        // emit suspends, so it runs in viewModelScope instead of on the caller.
        viewModelScope.launch { emitSessionDetailNavigation(item) }
    }

    internal suspend fun emitSessionDetailNavigation(item: SessionListItemPresentable) {
        // Only the item's id travels with the event, not the item.
        mutableListEvents.emit(NavigateToDetail(sessionId = item.id))
    }

    /** Runs the session's first schedule button (book, join the waitlist, buy ...). */
    fun requestBookNow(session: SessionListItemPresentable) {
        // A session without schedule buttons is ignored, and the stored ids keep their previous
        // values.
        val button = session.scheduleButtons?.firstOrNull() ?: return
        // The ids are stored before the processor runs, so cartCountProgramIdHint already prefers
        // this session's program.
        selectedActionProgramId = session.programId
        selectedActionEventId = session.id
        buttonActionProcessor.onScheduleButtonClicked(button)
    }

    private suspend fun executeScheduleButtonAction(button: MFEventScheduleButtons) =
        ExecuteScheduleButtonAction(this)(button)

    internal fun clearSelectedActionProgramId() {
        selectedActionProgramId = null
    }

    internal fun clearSelectedActionEventId() {
        selectedActionEventId = ""
    }

    override fun onConfirmScheduleButtonAction(button: MFEventScheduleButtons) {
        // The alert is cleared before the confirmed action runs, so it cannot be confirmed twice
        // from the same dialog.
        mutableScheduleButtonAlert.value = null
        buttonActionProcessor.onConfirmScheduleButtonAction(button)
    }

    override fun clearScheduleButtonAlert() {
        mutableScheduleButtonAlert.value = null
    }

    fun setShowErrorDialog(alert: ScheduleButtonAlertUiState?) {
        mutableScheduleButtonAlert.value = alert
    }

    internal suspend fun handleAction(action: SessionAction) {
        // Every processor action becomes a one-shot event except the alert, which goes into a
        // StateFlow that keeps it until it is cleared, even with no collector.
        when (action) {
            is ShowScheduleButtonAlertAction ->
                mutableScheduleButtonAlert.value = ScheduleButtonAlertUiState(action.button, action.title, action.message)
            is RequestLicenseCheckAction -> mutableListEvents.emit(RequestLicenseCheck(action.licence, action.contextId))
            is OpenAppLinkAction -> mutableListEvents.emit(OpenAppLink(action.url, action.fromLicenseCheck))
            is ShowInfoMessageAction -> mutableListEvents.emit(ShowInfoMessage(action.title, action.message))
            is ShowSuccessToastAction -> mutableListEvents.emit(ShowSuccessToast(action.message))
            is OpenCartAction -> mutableListEvents.emit(CartOpenEvent)
            is OpenPaymentFlowAction -> mutableListEvents.emit(OpenPaymentFlow(action.response))
            is RequestForceLogoutAction -> mutableListEvents.emit(RequestForceLogout(action.title, action.message))
            is com.albelix.v2.sessions.actions.RequestProcessGrantAction ->
                mutableListEvents.emit(RequestProcessGrantAction(action.grantAction))
            is CartUpdatedAction -> mutableListEvents.emit(CartUpdatedEvent)
        }
    }

    // ── Cart ─────────────────────────────────────────────────────────────────
    override fun cartCountProgramIdHint(): String = selectedActionProgramId ?: allSessions.firstOrNull()?.programId.orEmpty()

    override fun refreshCartCount(programId: String?) {
        // A null program id is sent as "".
        viewModelScope.launch { fetchCartCount(programId.orEmpty()) }
    }

    internal suspend fun fetchCartCount(programId: String) {
        // Throws ClassCastException unless the repository is a CartRepositoryImpl.
        val repo = cartCountRepository as CartRepositoryImpl
        // On failure the previous count is kept.
        repo.fetchCartCount(programId).onSuccess { count ->
            mutableCartItemCount.value = count
        }
    }

    // ── Licence ──────────────────────────────────────────────────────────────
    override fun requestLicenseCheck(activity: Activity, licence: String, featureName: String?) {
        // The loader is turned off only by the trailing lambda given to checkLicence; the grant,
        // link and failure outcomes go on to the processor.
        mutableShowLoader.value = true
        LicenceManager.getInstance().checkLicence(activity, licence, featureName, object : LicenceCheckListener {
            override fun onGranted() {
                isLicensed = true
                buttonActionProcessor.onGranted()
            }
            override fun onLicenseGrantAction(url: String) = buttonActionProcessor.onLicenseGrantAction(url)
            override fun onCheckFailed() = buttonActionProcessor.onCheckFailed()
            override fun onError(title: String?, message: String?) {
                // A missing title becomes "Licence" and a missing message "".
                licenseUserMessage_.value = (title ?: "Licence") to message.orEmpty()
            }
        }) { mutableShowLoader.value = false }
    }

    override fun processGrantAction(activity: Activity, grantAction: GrantAction) {
        // The loader is turned off only by the lambda given to processGrantAction.
        mutableShowLoader.value = true
        LicenceManager.getInstance().processGrantAction(activity, grantAction) { mutableShowLoader.value = false }
    }

    override fun clearLicenseUserMessage() {
        licenseUserMessage_.value = null
    }

    fun setLicenseUserMessage(message: Pair<String, String>?) {
        licenseUserMessage_.value = message
    }

    // ── Payment ──────────────────────────────────────────────────────────────
    /** The payment page closed: its result goes to the payment-status check. */
    fun onCheckoutResult(result: ActivityResult) = ViewModelCallback(this, 0).invoke(result)

    override fun onPaymentFlowResult(payload: PaymentFlowRequest) {
        buttonActionProcessor.onPaymentFlowResult(payload)
    }

    /** Asks the payment status; an unpaid answer is told to the screen as a payment failure. */
    private suspend fun fetchPaymentStatus(request: PaymentFlowRequest): Result<PaymentResult> {
        // Only a successful answer with paid false emits a failure event, with null title or
        // message sent as ""; a failed Result goes back to the processor unannounced.
        mutableShowLoader.value = true
        val result = FetchPaymentStatus(this)(request)
        mutableShowLoader.value = false
        result.onSuccess { if (!it.paid) mutablePaymentFailEvent.emit(it.title.orEmpty() to it.message.orEmpty()) }
        return result
    }

    /** No payment templates are queued for this screen: nothing to fetch up front. */
    suspend fun fetchPaymentTemplateQueueFromServer() {}

    // ── Lifecycle ────────────────────────────────────────────────────────────
    fun observesLifecycle(): Boolean = true

    /** Back on screen: the cart count may have changed elsewhere. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Any event other than resume is ignored.
        if (event == Lifecycle.Event.ON_RESUME) refreshCartCount(cartCountProgramIdHint())
    }

    // ── Dates ────────────────────────────────────────────────────────────────
    private fun startOfDay(date: Date, plusDays: Int): Date = Calendar.getInstance(timeZone).apply {
        // Moving by plusDays before zeroing the time means 23:30 with plusDays 1 becomes midnight
        // of the next day in the module's zone.
        time = date
        add(Calendar.DAY_OF_YEAR, plusDays)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Locale.ROOT gives ASCII digits on any device locale, which the Int parsing in dayId and
     * buildCalendarData needs.
     */
    private fun day(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = this@SessionsViewModel.timeZone }.format(date)

    /**
     * Matches buildCalendarData's id formula, so a session and its day compare equal.
     */
    private fun dayId(date: Date): Int = day(date).replace("-", "").toInt()

    /**
     * DAYS includes today, so the end date is DAYS - 1 days after the start.
     */
    companion object {
        /** The schedule covers a week from today. */
        const val DAYS = 7
    }
}
