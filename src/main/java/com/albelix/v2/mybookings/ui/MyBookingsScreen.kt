/*
 * Renders a three-page bookings screen (upcoming, past, waiting list) that reads list, loading and
 * failure state from a MyBookingsViewState and drives it back through tab changes, retries,
 * lifecycle events and a reload flag. MyBookingsScreen collects the view model's flows and pairs a
 * tab row with a horizontal pager that share one pager state. It hands each page's list and flags
 * to BookingsContent, which picks a spinner, an empty state with optional retry, or a lazy list of
 * BookingItem cards. SessionsReloadEffect and ObserveLifecycle run before layout: one turns a
 * SavedStateHandle flag into a reload, the other forwards resume and pause events. BookingItem
 * builds each card from CardItem text fields, using DateText for the date line and StatusChip for
 * the status tag.
 */
package com.albelix.v2.mybookings.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import apptheme.AppTheme
import apptheme.getTheme
import apptheme.cardColor
import apptheme.textPrimary
import apptheme.textTertiary
import cards.CardItem
import cards.CardStyle
import com.albelix.uofgsport.R
import com.albelix.v2.mybookings.viewmodel.MyBookingsViewState
import kotlinx.coroutines.launch

/**
 * Connects the view model's flows to the pager pages; a null onItemClick makes the cards
 * non-clickable, and a null savedStateHandle turns off flag-driven reloads.
 */
@Composable
fun MyBookingsScreen(
    onBackClick: () -> Unit,
    vm: MyBookingsViewState,
    onItemClick: ((CardItem) -> Unit)? = null,
    savedStateHandle: SavedStateHandle? = null,
    backEnabled: Boolean = false,
) {
    // BackHandler is composed only while backEnabled is true, so flipping the flag at runtime adds
    // or removes the interception; when it is false, back goes to whatever handler the host
    // already has.
    if (backEnabled) {
        BackHandler(onBack = onBackClick)
    }

    // Reloads the sessions when the sessions_should_reload flag is set.
    SessionsReloadEffect(savedStateHandle, vm)
    // Forwards resume and pause events to the view model for as long as this screen stays
    // composed.
    ObserveLifecycle(vm)

    val theme = getTheme()
    // Each collected value recomposes the screen when it changes; lists carries the upcoming, past
    // and waiting lists that the three pages read.
    val lists by vm.lists.collectAsState()
    val isLoading by vm.isLoading.collectAsState()
    val isPastLoading by vm.isPastLoading.collectAsState()
    val hasLoadedPast by vm.hasLoadedPast.collectAsState()
    val upcomingRequestFailed by vm.upcomingRequestFailed.collectAsState()
    val pastRequestFailed by vm.pastRequestFailed.collectAsState()

    // The page count of 3 has to match the tabs list and the branches of the pager's when; a page
    // index with no branch would render nothing.
    val pagerState = rememberPagerState { 3 }
    // The tab row's animated scroll is a suspend call, so it is launched in this scope instead of
    // running directly inside the click callback.
    val scope = rememberCoroutineScope()

    // Tab labels in order: 0=Upcoming, 1=Past, 2=Waiting List
    val tabs = listOf(
        stringResource(R.string.gs_activity_booking_list_upcoming),
        stringResource(R.string.v2_my_bookings_tab_past),
        stringResource(R.string.v2_my_bookings_tab_waiting),
    )

    // Latches true once the first composition has run and is never reset. The view model starts
    // loading as it is made, so from then on the list, its spinner or its empty state is right;
    // latching only on isLoading == true would miss a load that ended before the first frame and
    // leave the spinner up for good.
    var hasShownLoading by remember { mutableStateOf(false) }
    LaunchedEffect(isLoading) { hasShownLoading = true }

    // The past list loads the first time its tab is shown.
    LaunchedEffect(pagerState.currentPage) { vm.onTabSelected(pagerState.currentPage) }

    val showPast by remember { derivedStateOf { pagerState.currentPage == 1 } }
    val showWaiting by remember { derivedStateOf { pagerState.currentPage == 2 } }

    // One background colour is shared by the scaffold, the top bar and the content column, so all
    // three read as a single surface.
    val bgColor = Color(theme.tintAndShade.surface)

    Scaffold(
        containerColor = bgColor,
        topBar = {
            AppTopBar(
                onBackClick = onBackClick,
                topBarColor = bgColor,
                title = {
                    Text(
                        text = stringResource(R.string.v2_my_bookings_title),
                    )
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(bgColor)
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
        ) {
            // selectedIndex follows pagerState.currentPage, so swiping the pager also moves the
            // highlight; tapping a tab animates the pager, and the page-change effect above then
            // informs the view model.
            SelectableTabRow(
                tabs = tabs,
                selectedIndex = pagerState.currentPage,
                onSelect = { page ->
                    scope.launch { pagerState.animateScrollToPage(page) }
                },
                theme = theme,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // beyondViewportPageCount = 1 keeps one neighbouring page composed on each side, so
            // the adjacent tab's content already exists when the user swipes to it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
                userScrollEnabled = true,
            ) { page ->
                when (page) {
                    0 -> {
                        // This bare spinner shows only until the latch flips; after that,
                        // BookingsContent shows its own spinner whenever isLoading is true.
                        if (!hasShownLoading) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        } else {
                            BookingsContent(
                                items = lists.upcoming,
                                theme = theme,
                                loading = isLoading,
                                showRetry = upcomingRequestFailed,
                                onRetry = { vm.reloadSessions() },
                                onItemClick = onItemClick,
                            )
                        }
                    }

                    1 -> {
                        // The full-page spinner appears only during the first past load. For
                        // example, hasLoadedPast=false and isPastLoading=true give the spinner.
                        // hasLoadedPast=false and isPastLoading=false fall through to
                        // BookingsContent, which shows the empty state if lists.past is empty.
                        // Once hasLoadedPast is true, BookingsContent shows its own spinner during
                        // later loads.
                        if (!hasLoadedPast && isPastLoading) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        } else {
                            // Retry here calls the same reloadSessions that every page uses.
                            BookingsContent(
                                items = lists.past,
                                theme = theme,
                                loading = isPastLoading,
                                showRetry = pastRequestFailed,
                                onRetry = { vm.reloadSessions() },
                                onItemClick = onItemClick,
                            )
                        }
                    }

                    // This page takes its loading and retry flags from the upcoming request, so a
                    // failed upcoming load also offers retry on this tab.
                    2 -> {
                        // The waitlisted bookings come with the upcoming load.
                        BookingsContent(
                            items = lists.waiting,
                            theme = theme,
                            loading = isLoading,
                            showRetry = upcomingRequestFailed,
                            onRetry = { vm.reloadSessions() },
                            onItemClick = onItemClick,
                        )
                    }
                }
            }
        }
    }
}

// ── List content ─────────────────────────────────────────────────────────────

@Composable
fun BookingItem(
    item: CardItem,
    theme: AppTheme,
    onClick: (() -> Unit)?,
) {
    // Theme colours are read once per composition; the divider tint is used only for the bullet
    // between time and duration.
    val cardColor = theme.cardColor()
    val primary = theme.textPrimary()
    val tertiary = theme.textTertiary()
    val tintColor = Color(theme.tintAndShade.divider)
    val shape = RoundedCornerShape(8.dp)
    // clickable comes before shadow and background, so the tap area covers the whole card
    // including its padding; when onClick is null, no click handling or indication is added at
    // all.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .shadow(elevation = 0.5.dp, shape = shape)
                .background(
                    color = cardColor,
                    shape = shape,
                )
                .padding(16.dp),
    ) {
        // The title wraps to at most two lines and is cut with an ellipsis beyond that.
        Text(
            text = item.title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.manrope_semibold_file)),
                lineHeight = 20.sp,
            ),
        )
        Spacer(modifier = Modifier.height(2.dp))
        // A blank subType or subtitle2 is left out completely, so the card shrinks instead of
        // keeping an empty line.
        if (item.subType.isNotBlank()) {
            Text(
                text = item.subType,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = tertiary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.manrope_medium_file)),
                    lineHeight = 18.sp,
                ),
            )
        }
        if (item.subtitle2.isNotBlank()) {
            Text(
                text = item.subtitle2,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = tertiary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.manrope_medium_file)),
                    lineHeight = 18.sp,
                ),
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Bottom alignment lines the status chip up with the bottom of the date line, and the
        // weighted column takes all the width the chip leaves free.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            val secondary = theme.textPrimary()
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (item.time.isNotBlank()) {
                        Text(
                            text = item.time,
                            style = TextStyle(
                                color = secondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily(Font(R.font.manrope_semibold_file)),
                                lineHeight = 18.sp,
                            ),
                        )
                    }
                    // The bullet appears only when both parts are non-blank, for example "10:00 •
                    // 1h"; if only one part is present, it shows alone with no separator.
                    if (item.time.isNotBlank() && item.duration.isNotBlank()) {
                        Text(
                            text = "•",
                            style = TextStyle(
                                color = tintColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                    }
                    if (item.duration.isNotBlank()) {
                        Text(
                            text = item.duration,
                            style = TextStyle(
                                color = secondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily(Font(R.font.manrope_semibold_file)),
                                lineHeight = 18.sp,
                            ),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The date line sits under the time row in the tertiary colour, assembled from the
                // item's separate day, suffix and month fields.
                DateText(
                    weekday = item.dayOfWeek,
                    dayOfMonth = item.day,
                    daySuffix = item.daySuffix,
                    month = item.month,
                    color = tertiary,
                )
            }
            // The chip's colours and label all come from the item's CardStyle.
            StatusChip(item.style)
        }
    }
}

@Composable
fun DateText(
    weekday: String,
    dayOfMonth: String,
    daySuffix: String,
    month: String,
    color: Color,
) {
    // Joins the four date parts into one annotated Text, so the ordinal suffix can be drawn
    // smaller and raised while the rest keeps the base style.
    val style = TextStyle(
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(R.font.manrope_medium_file)),
        lineHeight = 18.sp,
    )
    // Example: weekday "Mon ", day "3", suffix "rd", month " Jun" give "Mon 3rd Jun", with "rd" at
    // 9sp as superscript; an empty suffix gives "Mon 3 Jun". Only weekday and month are trimmed,
    // and dayOfMonth is inserted as given.
    val annotated = buildAnnotatedString {
        append(weekday.trim())
        append(' ')
        append(dayOfMonth)
        if (daySuffix.isNotEmpty()) {
            val spanStyle = SpanStyle(
                fontSize = 9.sp,
                baselineShift = BaselineShift.Superscript
            )
            // pushStyle and pop bracket only the suffix, so the superscript style does not spill
            // onto the space and month that follow.
            pushStyle(spanStyle)
            append(daySuffix)
            pop()
        }
        append(' ')
        append(month.trim())
    }
    Text(
        text = annotated,
        style = style,
    )
}

// ── Shared sub-composables ───────────────────────────────────────────────────

/**
 * Observes the sessions_should_reload flag in [SavedStateHandle] and
 * triggers [MyBookingsViewState.reloadSessions] when it is set.
 * Does nothing when no [SavedStateHandle] is given.
 */
@Composable
fun SessionsReloadEffect(savedStateHandle: SavedStateHandle?, vm: MyBookingsViewState) {
    if (savedStateHandle == null) return
    // getStateFlow falls back to false when the key is absent. collectAsStateWithLifecycle
    // collects only while the lifecycle is at least STARTED, so a flag set while the screen is in
    // the background is acted on once it starts again.
    val shouldReload by savedStateHandle.getStateFlow(
        "sessions_should_reload",
        false,
    ).collectAsStateWithLifecycle()
    LaunchedEffect(shouldReload) {
        if (shouldReload) {
            // The flag is cleared before reloading, so the effect's next run sees false and one
            // set produces exactly one reload; a later set to true is a fresh change that fires
            // again.
            savedStateHandle["sessions_should_reload"] = false
            vm.reloadSessions()
        }
    }
}

@Composable
fun ObserveLifecycle(vm: MyBookingsViewState) {
    // DisposableEffect is keyed on the lifecycle owner, so if the owner changes, the old observer
    // is removed and a new one is registered on the new owner.
    LocalLifecycleOwner.current.let { lifecycleOwner ->
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> vm.onResume()

                    Lifecycle.Event.ON_PAUSE -> vm.onPause()

                    else -> Unit
                }
            }
            // A newly added observer is brought up to the lifecycle's current state, so if the
            // owner is already resumed, vm.onResume runs right away.
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on dispose stops lifecycle events from reaching the view model
            // after this composable leaves composition.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
}

@Composable
fun BookingsContent(
    items: List<CardItem>,
    theme: AppTheme,
    loading: Boolean,
    showRetry: Boolean,
    onRetry: () -> Unit,
    onItemClick: ((CardItem) -> Unit)?,
) {
    // The branches run in order of precedence. Loading wins over everything, so a refresh hides an
    // existing list behind the spinner; otherwise an empty list gives the empty state, and
    // anything else gives the list. clipToBounds keeps drawing inside the pager page.
    val modifier = Modifier.fillMaxSize().clipToBounds()
    when {
        loading -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
            return
        }

        items.isEmpty() -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.v2_my_bookings_empty_title),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = theme.textPrimary(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.manrope_bold_file)),
                        ))
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.v2_my_bookings_empty),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = theme.textTertiary(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.manrope_medium_file)),
                        ))

                    // Retry is offered only in the empty state and only when showRetry is set; if
                    // a request fails while the list is non-empty, the list is shown with no
                    // retry.
                    if (showRetry) {
                        val retryColor = Color(theme.primary.color)
                        Spacer(modifier = Modifier.height(20.dp))
                        // clickable is applied before padding, so the 8dp padding counts as part
                        // of the tap target around the icon and label.
                        Row(
                            modifier = Modifier
                                .clickable(onClick = onRetry)
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon has no content description because the retry label next to
                            // it already names the action.
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = retryColor,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = stringResource(R.string.re_try),
                                style = TextStyle(
                                    color = retryColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontStyle = FontStyle.Italic,
                                    fontFamily = FontFamily(Font(R.font.manrope_medium_file)),
                                ),
                            )
                        }
                    }
                }
            }
            return
        }

        else -> {
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // onItemClick?.let turns the shared handler into a lambda for each item, or null,
                // which BookingItem treats as not clickable.
                items(items) { item ->
                    BookingItem(item, theme, onItemClick?.let { onClick -> { onClick(item) } })
                }
            }
            return
        }
    }
}

@Composable
fun SelectableTabRow(
    tabs: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    theme: AppTheme,
) {
    // Draws a row of equal-width text tabs; only the selected tab measures its label and draws an
    // indicator bar under it, sized from that measurement.
    val primary = Color(theme.primary.color)
    val onSurfaceInactive = theme.textTertiary()
    val indicatorGap = 10.dp
    val indicatorHeight = 2.dp
    val horizontalPadding = 28.dp

    // The 28dp side padding here is the same value that is later added to the indicator width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = horizontalPadding, end = horizontalPadding)
            .padding(vertical = indicatorHeight),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Each tab gets weight 1, so the tabs split the padded row width evenly.
        tabs.forEachIndexed { index, label ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clickable { onSelect(index) }
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (index == selectedIndex) {
                    // key(index, label) gives the selected tab a fresh remembered width whenever
                    // the selection or its label changes, so a width measured for another label is
                    // never reused.
                    key(index, label) {
                        // Holds the label's measured width in pixels; it stays 0 until the first
                        // text layout reports a width.
                        val textWidth = remember { mutableIntStateOf(0) }
                        val density = LocalDensity.current
                        // The indicator spans the measured label width plus the row's horizontal padding.
                        val extraWidth = remember(density) { with(density) { horizontalPadding.roundToPx() } }
                        Column(
                            modifier = Modifier.width(IntrinsicSize.Min),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = label,
                                onTextLayout = { textWidth.intValue = it.size.width },
                                style = TextStyle(
                                    color = primary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = FontFamily(Font(R.font.manrope_semibold_file)),
                                    lineHeight = 18.sp,
                                ),
                            )
                            Spacer(modifier = Modifier.height(indicatorGap))
                            // Example: at density 2, the 28dp extra is 56px; a 100px label gives
                            // 156px, which converts to a 78dp bar. Before the first layout the
                            // width is 0, and the bar fills the IntrinsicSize.Min column instead.
                            val indicatorModifier = if (textWidth.intValue > 0) {
                                Modifier.width(with(density) { (textWidth.intValue + extraWidth).toDp() })
                            } else {
                                Modifier.fillMaxWidth()
                            }
                            Box(
                                modifier = indicatorModifier
                                    .height(indicatorHeight)
                                    .background(primary),
                            )
                        }
                    }
                } else {
                    Text(
                        text = label,
                        style = TextStyle(
                            color = onSurfaceInactive,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily(Font(R.font.manrope_medium_file)),
                            lineHeight = 18.sp,
                        ),
                    )
                    // 12dp equals the gap plus the indicator height, so unselected tabs are as
                    // tall as the selected one and, with Bottom alignment, all labels line up.
                    Spacer(modifier = Modifier.height(indicatorGap + indicatorHeight))
                }
            }
        }
    }
}

@Composable
fun StatusChip(status: CardStyle) {
    // Builds a small status tag whose background, text colour, label and optional border all come
    // from the given CardStyle.
    val shape = RoundedCornerShape(4.dp)
    val bg = Color(status.background)
    val textColor = Color(status.accentColor)
    // A border is drawn only when statusTagBorder is non-null; otherwise the chip has a fill and
    // no outline.
    val border = status.statusTagBorder?.let { Color(it) }
    val label = status.displayStatus
    // Background and border are applied before padding, so the 8dp by 4dp padding sits inside the
    // coloured shape; long labels wrap to two lines and then ellipsize.
    Text(
        label,
        modifier = Modifier
            .background(bg, shape)
            .then(if (border != null) Modifier.border(1.dp, border, shape) else Modifier)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.manrope_semibold_file)),
            lineHeight = 18.sp,
        ),
    )
}
