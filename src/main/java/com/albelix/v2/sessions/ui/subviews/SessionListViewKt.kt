package com.albelix.v2.sessions.ui.subviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.albelix.module.Module
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

import apptheme.getTheme
import navigation.ActivityExitHandler
import timing.TimeReference

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionListView(
    sessions: List<SessionListItemPresentable>,
    module: Module,
    navController: ActivityExitHandler,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    backgroundColor: Color,
    viewModel: SessionsViewModelContract
) {
    val listState = rememberLazyListState()
    // A new TimeReference is built on each recomposition, and every row in the same pass shares
    // it, so all rows measure their timings against one reference.
    val timeReference = TimeReference()

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        content = {
            val theme = getTheme()
            LazyColumn(
                modifier = Modifier
                    .background(backgroundColor),
                state = listState,
                contentPadding = PaddingValues(
                    top = theme.spacing.standardPadding,
                    start = theme.spacing.standardPadding,
                    end = theme.spacing.standardPadding,
                    bottom = theme.spacing.standardPadding * 4
                )
            ) {
                // Row keys must be unique within the LazyColumn, so two sessions with the same id
                // would fail at runtime. Keying by id keeps each row's state with its session when
                // the list changes.
                sessions.forEach { session ->
                    item(key = "session_row_${session.id}") {
                        // This is built inside the item block, so only rows that are composed pay
                        // for it.
                        val presentation = viewModel.buildSessionRowPresentation(session, timeReference)
                        SessionRowView(
                            mfaActivity = session,
                            activityLaunchDate = session.date,
                            activityStartTime = session.fromTime,
                            activityEndTime = session.toTime,
                            isPlayIconVisible = viewModel.showPlayIcon(session.id),
                            module = module,
                            startsInMinutes = presentation.startsInMinutes,
                            canCancel = presentation.canCancel,
                            isInsideCancellationDeadline = presentation.isInsideCancellationDeadline,
                            onCancelClick = { showCancelDialog ->
                                if (showCancelDialog) {
                                    // Recurring sessions open the cancel-all-recurring prompt, and
                                    // single sessions open the single-cancel prompt. In both cases
                                    // the selected id is set before the flag, so the prompt can
                                    // read which session it is for.
                                    if (session.isRecurring) {
                                        viewModel.onSelectedSessionIdChange(session.id)
                                        viewModel.onShowCancelAllRecurringSessionsChange(true)
                                    } else {
                                        viewModel.onSelectedSessionIdChange(session.id)
                                        viewModel.onShowCancelSessionChange(true)
                                    }
                                } else {
                                    // A false flag means the row was opened rather than cancelled,
                                    // so the details screen is pushed for this session.
                                    NavigationManager.shared.pushScreen(
                                        SessionDetailsRouteDestination(
                                            onNavControllerExitHandler = navController,
                                            module = module,
                                            mfaActivity = session
                                        ),
                                        NavigationProperties()
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    )
}
