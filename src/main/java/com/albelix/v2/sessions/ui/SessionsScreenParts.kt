/*
 * Composable pieces shared by the sessions layouts: a top bar with a basket icon, a bottom-sheet
 * scaffold, the SPA and Service category sheets, the week calendar, the flat class list and the
 * one session row they all draw. Each reads the SessionsViewModel's flows or Compose states during
 * composition and recomposes when they change. Choices go back through setCurrentSelectedId or a
 * book-now callback, so the view model stays the single owner of the selection and of the lists
 * shown.
 */
package com.albelix.v2.sessions.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import apptheme.AppTheme
import com.albelix.module.Module
import com.albelix.uofgsport.R
import com.albelix.v2.sessions.model.SessionCalendarDataModel
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.ui.subviews.ListButtonAction
import com.albelix.v2.sessions.ui.subviews.SessionTabView
import com.albelix.v2.sessions.viewmodel.SessionsViewModel
import state.Alas
import state.SessionStateError
import state.SessionStateLoaded
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** A basket entry in the class list; the class list shows only when it holds something else too. */
class MFCartItem(val sessionId: String)

/** The colour an "#AARRGGBB" or "#RRGGBB" string names. */
val String.parseHex: Int get() = android.graphics.Color.parseColor(this)

/**
 * Back finishes the hosting activity and does nothing when activity is null; the title is white
 * over backgroundColor, and the basket icon calls onCartClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartIconTopAppBar(pageTitle: String, cartItemCount: Int, activity: Activity?, onCartClick: () -> Unit, backgroundColor: Color) {
    TopAppBar(
        title = { Text(pageTitle, color = Color.White) },
        navigationIcon = { TextButton(onClick = { activity?.finish() }) { Text("Back", color = Color.White) } },
        actions = {
            CartToolbarBadgeIcon(count = cartItemCount, onClick = onCartClick, cartPainter = painterResource(R.drawable.ic_basket), iconSize = 40, showBadge = true)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
    )
}

/**
 * The opt-in sits here, so callers get the experimental scaffold state without opting in
 * themselves; the state is remembered across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberMFBottomSheetScaffoldState(): BottomSheetScaffoldState = rememberBottomSheetScaffoldState()

/**
 * The standard Material 3 drag handle, meant for the sheetDragHandle parameter.
 */
@Composable
fun SessionSheetDragHandle() = BottomSheetDefaults.DragHandle()

/**
 * A sheet titled [sheetTitle] over the [sheetBackgroundImage] on [paletteColor]; the sheet holds
 * [sheetContent], or [content] when there is no sheet content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MFBottomSheetScaffold(
    scaffoldState: BottomSheetScaffoldState,
    gesturesEnabled: Boolean,
    sheetDragHandle: @Composable () -> Unit,
    topBarHeight: Dp,
    sheetTitle: String,
    sheetPeekHeight: Dp,
    sheetMaxHeight: Dp,
    sheetMinHeight: Dp,
    initialSheetHeight: Dp,
    sheetDupAttrInParent: Boolean,
    sheetContainerColor: Color,
    sheetShape: Shape,
    sheetBackgroundImage: Painter,
    modifier: Modifier,
    paletteColor: Color,
    sheetContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Swiping the sheet follows gesturesEnabled, and the sheet body is pushed down by topBarHeight
    // so that it starts below the top bar.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetSwipeEnabled = gesturesEnabled,
        sheetDragHandle = sheetDragHandle,
        sheetPeekHeight = sheetPeekHeight,
        sheetContainerColor = sheetContainerColor,
        sheetShape = sheetShape,
        modifier = modifier,
        sheetContent = {
            Column(Modifier.padding(top = topBarHeight)) {
                Text(sheetTitle, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp))
                (sheetContent ?: content)()
            }
        },
    ) {
        // Because content is drawn inside the sheet when sheetContent is null, the area behind the
        // sheet only ever shows the palette colour under the image; Crop fills the screen and cuts
        // the image's edges rather than leaving bars.
        Box(Modifier.fillMaxSize().background(paletteColor)) {
            Image(sheetBackgroundImage, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        }
    }
}

/** The SPA sheet: a payment error to dismiss, then the selected category's sessions. */
@Composable
fun SessionsBySPSScreen(
    displayTypeConstraints: BoxWithConstraintsScope,
    alas: Alas?,
    isDarkMode: Boolean,
    vm: SessionsViewModel,
    module: Module,
    paymentErrorMessage: String?,
    cartItemCount: Int,
    onBookNowRequest: (SessionListItemPresentable) -> Unit,
    onDismissPaymentError: (String) -> Unit,
) {
    // The error row exists only while paymentErrorMessage is non-null, and Dismiss hands the same
    // message string back to onDismissPaymentError.
    Column {
        if (paymentErrorMessage != null) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(16.dp)) {
                // weight(1f) gives the message the remaining width to wrap in, which keeps Dismiss
                // visible at the row's end.
                Text(paymentErrorMessage, color = Color(0xFFC62828), modifier = Modifier.weight(1f))
                TextButton(onClick = { onDismissPaymentError(paymentErrorMessage) }) { Text("Dismiss") }
            }
        }
        // The list below reads the view model's selection and sessions; alas, isDarkMode and
        // cartItemCount do not reach it.
        CategorySessions(vm, onBookNowRequest)
    }
}

/** The Service sheet: the selected service's sessions. */
@Composable
fun SessionAppoinment(vm: SessionsViewModel, module: Module, onBookNowRequest: (SessionListItemPresentable) -> Unit) {
    CategorySessions(vm, onBookNowRequest)
}

@Composable
private fun CategorySessions(vm: SessionsViewModel, onBookNowRequest: (SessionListItemPresentable) -> Unit) {
    val sessions by vm.currentSessions.collectAsState()
    val selectedId by vm.currentSelectedId.collectAsState()
    // SPA reads the SPA map and any other class type the Service map; reading these State values
    // in composition recomposes the chips whenever groupByCategory replaces a map.
    val categories = (if (vm.classType.value == "SPA") vm.sessionsBySpsID else vm.servicesBySvsID).value
    // One chip a category; choosing one selects it, and the layout's effect then shows its sessions.
    LazyRow(Modifier.fillMaxWidth().padding(8.dp)) {
        // Chips follow the map's key order, which groupBy makes the order in which each category
        // first appears; a label is its first session's activityGroup, or empty when that is
        // absent.
        items(categories.keys.toList()) { id ->
            FilterChip(
                selected = id == selectedId,
                onClick = { vm.setCurrentSelectedId(id) },
                label = { Text(categories[id]?.firstOrNull()?.activityGroup.orEmpty()) },
                modifier = Modifier.padding(end = 6.dp),
            )
        }
    }
    LazyColumn {
        // Rows are keyed by session id, so ids must be unique in the list or LazyColumn throws;
        // the row's button calls onBookNowRequest with that session.
        items(sessions, key = { it.id }) { session ->
            SessionRow(session, vm.getListButtonStatus(session).label, vm.timeZone, ListButtonAction(vm, session, 0), { onBookNowRequest(session) })
        }
    }
}

/** The page behind a sessions layout, in the theme's background colour. */
@Composable
fun Background(theme: AppTheme? = null, content: @Composable () -> Unit) {
    // With no theme given, getTheme() supplies the background colour.
    Box(Modifier.fillMaxSize().background(Color((theme ?: apptheme.getTheme()).tintAndShade.background))) { content() }
}

/** The Calendar layout: a strip of the week's days, and the selected day's sessions in a pager. */
@Composable
fun CalendarClassLiveSessionsScreen(
    navController: NavHostController,
    vm: SessionsViewModel,
    module: Module,
    onBookSpotRequest: (SessionListItemPresentable) -> Unit,
    onJoinWaitlist: (SessionListItemPresentable) -> Unit,
) {
    val state by vm.state.collectAsState()
    val selectedId by vm.currentSelectedId.collectAsState()
    // The safe cast leaves loaded null for every other state type, so only a loaded state draws
    // the strip and the pager.
    val loaded = state as? SessionStateLoaded
    Column(Modifier.fillMaxSize()) {
        // Idle, Empty and any other non-error state fall through to the no-sessions message, which
        // also covers the wait before a first load ends.
        when {
            loaded != null -> {
                // Days of every calendar model are flattened into one strip; the view model builds
                // a single model, so the strip holds its seven days.
                val days = loaded.days.flatMap { it.days }
                LazyRow(Modifier.fillMaxWidth().padding(8.dp)) {
                    // A chip labels its day as a short weekday and day of month formatted in the
                    // module's zone, so it names the same calendar day as the id the view model
                    // built in that zone.
                    items(days, key = { it.id }) { day ->
                        FilterChip(
                            selected = day.id == selectedId,
                            onClick = { vm.setCurrentSelectedId(day.id) },
                            label = { Text(SimpleDateFormat("EEE d", Locale.getDefault()).apply { timeZone = vm.timeZone }.format(day.date)) },
                            modifier = Modifier.padding(end = 6.dp),
                        )
                    }
                }
                // The refresh flag and the scope survive recomposition; a pull-refresh runs in
                // this composable's scope, which is cancelled when the screen leaves composition.
                val refreshing = remember { mutableStateOf(false) }
                val scope = rememberCoroutineScope()
                // The MutableState object stays the same while its value is overwritten with the
                // view model's selection on each recomposition, so SessionTabView always sees the
                // current day and the view model remains the source of truth.
                val selection = remember { mutableStateOf(selectedId) }
                selection.value = selectedId
                // Day changes from the pager go back through setCurrentSelectedId, which also
                // pushes that day's sessions into currentSessions.
                SessionTabView(
                    currentSelection = selection,
                    items = loaded.days,
                    isRefreshing = refreshing.value,
                    onListPullRefresh = { scope.launch { PullRefreshEffect(vm, refreshing) } },
                    module = module,
                    navController = { navController.popBackStack() },
                    viewModel = vm,
                    onDayChanged = { vm.setCurrentSelectedId(it) },
                )
            }
            // An error whose message is null shows an empty text.
            state is SessionStateError -> Text((state as SessionStateError).error.message.orEmpty(), Modifier.padding(16.dp))
            else -> com.albelix.v2.sessions.ui.subviews.NoDataView(null, "No sessions this week.")
        }
    }
}

/** The Class layout: every session of the week in one list. */
@Composable
fun mfClassListView(
    navController: NavHostController,
    classes: List<Any>,
    displayTypeConstraints: BoxWithConstraintsScope,
    mainVM: SessionsViewModel,
    mindBodyModule: Module,
    onBookNowRequest: (SessionListItemPresentable) -> Unit,
) {
    LazyColumn {
        // filterIsInstance silently drops any element of classes that is not a
        // SessionListItemPresentable, and ids must again be unique as LazyColumn keys.
        items(classes.filterIsInstance<SessionListItemPresentable>(), key = { it.id }) { session ->
            SessionRow(session, mainVM.getListButtonStatus(session).label, mainVM.timeZone, ListButtonAction(mainVM, session, 0), { onBookNowRequest(session) })
        }
    }
}

/** A session row: title, time, place, trainer and status; tapping opens it, the button runs its action. */
@Composable
fun SessionRow(session: SessionListItemPresentable, buttonLabel: String, timeZone: TimeZone, onOpen: () -> Unit, onButtonClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the tap target.
    Column(Modifier.fillMaxWidth().background(Color.White).clickable(onClick = onOpen).padding(16.dp)) {
        Text(session.title, fontWeight = FontWeight.Bold)
        // The date is formatted in the given zone as weekday, day and short month, while start and
        // end times are shown exactly as the session holds them.
        Text("${SimpleDateFormat("EEE d MMM", Locale.getDefault()).apply { this.timeZone = timeZone }.format(session.date)}, ${session.startTime} - ${session.endTime}")
        // Null or blank parts are dropped before joining: a location "Hall" with a blank site
        // shows "Hall", and both missing leave an empty line.
        Text(listOf(session.location, session.site).filter { !it.isNullOrBlank() }.joinToString(", "))
        session.trainer?.let { Text(it) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // sessionStatus wins over status; with both null the label is empty, and weight(1f)
            // pushes the button to the row's end.
            Text((session.sessionStatus ?: session.status)?.label.orEmpty(), modifier = Modifier.weight(1f))
            // No button appears for a session without schedule buttons, which matches
            // requestBookNow returning without action in that case.
            if (!session.scheduleButtons.isNullOrEmpty()) Button(onClick = onButtonClick) { Text(buttonLabel) }
        }
    }
    // The divider follows every row, the last one included.
    HorizontalDivider()
}

/** The current value of [state]. */
fun unwrapIntState(state: androidx.compose.runtime.State<Int>): Int = state.value
