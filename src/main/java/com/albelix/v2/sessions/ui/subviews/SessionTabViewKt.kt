/*
 * Shows calendar days as horizontal pages, each listing that day's sessions or an empty-day
 * message. The days of all calendar items are joined into one list, and an id-to-index map links
 * the day id held in currentSelection to a pager page. Two effects keep the two in step. One
 * scrolls the pager when the selection changes. The other writes the current page's day id back to
 * the selection and reports it through onDayChanged.
 */
package com.albelix.v2.sessions.ui.subviews

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.albelix.module.Module
import com.albelix.uofgsport.R
import com.albelix.v2.sessions.model.MFACalendarDayDataProtocol
import com.albelix.v2.sessions.model.SessionCalendarDataModel
import com.albelix.v2.sessions.model.SessionCalendarDayDataProtocol
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

import apptheme.getTheme
import navigation.ActivityExitHandler

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SessionTabView(
    currentSelection: MutableState<Int>,
    items: List<SessionCalendarDataModel>,
    isRefreshing: Boolean,
    onListPullRefresh: () -> Unit,
    module: Module,
    navController: ActivityExitHandler,
    viewModel: SessionsViewModelContract,
    onDayChanged: (Int) -> Unit
) {
    val theme = getTheme()
    val showLoader = viewModel.showLoader.collectAsStateWithLifecycle()

    // Flatten the days of all calendar items.
    val days by remember(items) {
        // Days are added in item order, so the page order follows items and then each item's own
        // days; the list is rebuilt only when items changes.
        val mutableList = mutableListOf<MFACalendarDayDataProtocol>()
        for (item in items) {
            mutableList.addAll(item.days)
        }
        mutableStateOf<List<MFACalendarDayDataProtocol>>(mutableList)
    }

    val idToIndex by remember(days) {
        // If two days share an id, toMap keeps the last index, so selecting that id lands on the
        // later page.
        mutableStateOf(days.mapIndexed { index, day -> day.id to index }.toMap())
    }

    val initialPage = remember(currentSelection.value, idToIndex) {
        // An id with no day, such as a selection of 42 when no day has that id, starts the pager
        // at page 0.
        idToIndex[currentSelection.value] ?: 0
    }

    // The page count reads days on demand, so the pager follows a rebuilt list.
    val pagerState = rememberPagerState(initialPage) { days.size }

    LaunchedEffect (currentSelection.value, idToIndex) {
        // Unknown ids leave the pager where it is; the page check skips a scroll when the
        // selection change came from a swipe.
        idToIndex[currentSelection.value]?.let { targetIndex ->
            if (targetIndex != pagerState.currentPage) {
                pagerState.scrollToPage(targetIndex)
            }
        }
    }

    // Runs on every page change and on every new days list. onDayChanged fires even when the
    // selection already matched, for example after a refresh delivers a new list.
    LaunchedEffect (pagerState.currentPage, days) {
        // With no days the pager has zero pages, and days[0] would throw.
        if (days.isNotEmpty()) {
            val dayId = days[pagerState.currentPage].id
            if (dayId != currentSelection.value) {
                currentSelection.value = dayId
            }
            onDayChanged(dayId)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .semantics { isTraversalGroup = true }
    ) {
        // Pages whose day is not a SessionCalendarDayDataProtocol, or has no sessions, fall to the
        // empty branch.
        val sessionCalendarDayDataProtocol = days.getOrNull(it) as? SessionCalendarDayDataProtocol
        if (sessionCalendarDayDataProtocol != null && sessionCalendarDayDataProtocol.sessions.isNotEmpty()) {
            SessionListView(
                sessions = sessionCalendarDayDataProtocol.sessions,
                module = module,
                navController = navController,
                isRefreshing = isRefreshing,
                onRefresh = onListPullRefresh,
                backgroundColor = Color(theme.tintAndShade.background),
                viewModel = viewModel
            )
        } else {
            // The empty-day message waits until both the loader and the refresh are off, so it
            // does not flash during a fetch.
            if (showLoader.value || isRefreshing) {
                // Nothing is shown while loading or refreshing.
            } else {
                NoDataView(
                    null,
                    message = stringResource(
                        id = R.string.v2_sessions_empty_select_another_day
                    )
                )
            }
        }
    }
}
