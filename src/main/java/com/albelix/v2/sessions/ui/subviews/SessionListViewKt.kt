/*
 * Shows one day's sessions as a scrolling list inside a pull-to-refresh box, with one SessionRow
 * per session. The caller supplies the refresh state and callback. Each row gets its button label,
 * time zone and booking action from the view model. Only a concrete SessionsViewModel supplies the
 * time zone and the booking request; any other contract instance gets the default time zone and a
 * button that does nothing.
 */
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
import com.albelix.v2.sessions.ui.SessionRow
import com.albelix.v2.sessions.viewmodel.SessionsViewModel
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract

import apptheme.getTheme
import navigation.ActivityExitHandler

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
    // The scroll position is remembered across recompositions, so a new sessions list or a
    // finished refresh keeps the user's place.
    val listState = rememberLazyListState()

    // The box only shows the indicator from isRefreshing and calls onRefresh on a pull, so the
    // caller must set isRefreshing back to false.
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
                // Row keys carry the session id, so rows keep their state when the list changes
                // order; two sessions with the same id would give duplicate keys, which LazyColumn
                // rejects at runtime.
                sessions.forEach { session ->
                    item(key = "session_row_${session.id}") {
                        // A row opens its session's detail; its button runs the session's first
                        // schedule button.
                        SessionRow(
                            session = session,
                            buttonLabel = viewModel.getListButtonStatus(session).label,
                            timeZone = (viewModel as? SessionsViewModel)?.timeZone ?: java.util.TimeZone.getDefault(),
                            onOpen = ListButtonAction(viewModel, session, 0),
                            onButtonClick = { (viewModel as? SessionsViewModel)?.requestBookNow(session) },
                        )
                    }
                }
            }
        }
    )
}
