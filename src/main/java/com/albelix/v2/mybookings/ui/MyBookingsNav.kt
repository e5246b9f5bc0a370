/*
 * Builds a navigation graph that starts on the My Bookings list and can push a session detail
 * route for a tapped card. A SessionsViewModel for the given module backs the detail screens,
 * while the existing bookings view model backs the list.
 */
package com.albelix.v2.mybookings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import android.net.Uri
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.albelix.v2.sessions.ui.sessionDetailRoute
import androidx.navigation.compose.rememberNavController
import com.albelix.module.Module
import com.albelix.utils.BaseActivity
import com.albelix.v2.mybookings.viewmodel.MyBookingsViewModel
import com.albelix.v2.sessions.repository.SessionRepositoryImpl
import com.albelix.v2.sessions.viewmodel.SessionsViewModel
import com.albelix.v2.sessions.viewmodel.SessionsViewModelFactory

@Composable
fun openSessionDetail(
    module: Module,
    myBookingsViewModel: MyBookingsViewModel,
) {
    // The cast throws if the composition's context is not a BaseActivity.
    val activity = LocalContext.current as BaseActivity

    // The factory is used only when no SessionsViewModel exists yet for the current
    // ViewModelStoreOwner. Later recompositions get the same instance back.
    val sessionsViewModel: SessionsViewModel = viewModel(
        factory = SessionsViewModelFactory(
            repository = SessionRepositoryImpl(module),
            launchOptions = mapOf("kModuleKey" to module)
        )
    )

    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = "myBookings",
    ) {
        composable("myBookings") { entry ->
            MyBookingsScreen(
                onBackClick = MyBookingsActionLambda(false, activity, activity, 0),
                vm = myBookingsViewModel,
                onItemClick = { card ->
                    if (card.detailNavigationAvailable) navController.navigate("sessionDetail/${Uri.encode(card.eventId)}")
                },
                savedStateHandle = entry.savedStateHandle,
                backEnabled = true,
            )
        }
        // The detail destinations share this navController, so going back returns to "myBookings".
        sessionDetailRoute(navController, sessionsViewModel, module)
    }
}
