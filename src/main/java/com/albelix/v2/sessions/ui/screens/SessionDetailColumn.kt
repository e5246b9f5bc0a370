/*
 * Decides what the session detail route shows from the inputs that resolve it. The checks run in
 * order, so an error wins even when a session is present, and the detail view model is created
 * only once a session exists. That model is built by SessionDetailViewModelFactory from the detail
 * repository, the resolved session, the module, a MyBookingsCartRefreshLambda around the sessions
 * view model, and a flag that is true when navigation did not fetch the session itself. The detail
 * screen then receives both view models.
 */
package com.albelix.v2.sessions.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.albelix.module.Module
import com.albelix.v2.sessionDetail.SessionDetailScreen
import com.albelix.v2.sessionDetail.repository.SessionDetailRepository
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailViewModelFactory
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.mybookings.ui.MyBookingsCartRefreshLambda
import com.albelix.v2.sessions.viewmodel.SessionsViewModel

/**
 * The detail route's body: a loader while the session resolves, the error when it cannot, then the
 * session's detail screen with its view model. A session that came from the list skips the first
 * detail fetch (its prices still load).
 */
@Composable
fun SessionDetailColumn(
    initialSessionId: String,
    resolvedSession: SessionListItemPresentable?,
    sessionFetchedByNav: Boolean,
    resolveError: String?,
    viewModel: SessionsViewModel,
    navController: NavHostController,
    module: Module,
    repository: SessionDetailRepository,
    isEmbedded: Boolean,
    detailSavedStateHandle: SavedStateHandle,
) {
    when {
        resolveError != null -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) { Text(resolveError) }
        resolvedSession == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else -> {
            // The key ties the instance to this session id; without it viewModel() would hand back
            // the instance made for an earlier session in the same owner, and the factory would
            // run only once.
            val vm: SessionDetailsViewModel = viewModel(
                key = "sessionDetail/$initialSessionId",
                factory = SessionDetailViewModelFactory(
                    repository, resolvedSession, module, MyBookingsCartRefreshLambda(viewModel, 0), !sessionFetchedByNav,
                ),
            )
            SessionDetailScreen(navController, vm, viewModel, isEmbedded, detailSavedStateHandle)
        }
    }
}
