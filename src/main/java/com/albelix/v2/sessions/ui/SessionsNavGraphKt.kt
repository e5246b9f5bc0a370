package com.albelix.v2.sessions.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.albelix.module.Module
import com.albelix.v2.sessions.viewmodel.SessionsViewModel

/**
 * Root navigation graph for the Sessions feature.
 */
@Composable
fun SessionsNavGraph(
    navController: NavHostController,
    viewModel: SessionsViewModel,
    module: Module,
) {
    // session_list opens first, and the other routes are reached through navController.
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = "session_list",
    ) {
        // ── List route ────────────────────────────────────────────────────────
        composable(
            route = "session_list",
        ) { entry ->
            SessionsScreen(
                navController = navController,
                vm = viewModel,
                module = module,
                listSavedStateHandle = entry.savedStateHandle,
            )
        }

        // ── Detail route ──────────────────────────────────────────────────────
        composable(
            route = "sessionDetail/{sessionId}?hideToolbarCartIcon={hideToolbarCartIcon}&expandBooking={expandBooking}",
            arguments = listOf(
                androidx.navigation.navArgument("sessionId") {
                    type = androidx.navigation.NavType.StringType
                },
                androidx.navigation.navArgument("hideToolbarCartIcon") {
                    type = androidx.navigation.NavType.BoolType
                    defaultValue = false
                },
                androidx.navigation.navArgument("expandBooking") {
                    type = androidx.navigation.NavType.BoolType
                    // The default lets callers navigate with only the sessionId.
                    defaultValue = false
                },
            ),
        ) { backStackEntry ->
            val sessionId = backStackEntry.arguments?.getString("sessionId") ?: return@composable
            RoutePlaceholder("sessionDetail/$sessionId")
        }

        composable(route = "cart") { RoutePlaceholder("cart") }

        composable(
            route = "myBookings?fromCartAfterPaymentSuccess={fromCartAfterPaymentSuccess}",
            arguments = listOf(androidx.navigation.navArgument("fromCartAfterPaymentSuccess") {
                type = androidx.navigation.NavType.BoolType
                defaultValue = false
            }),
        ) { RoutePlaceholder("myBookings") }

        // ── Past Booked Sessions route ────────────────────────────────────────
        composable(route = "past_sessions") {
            RoutePlaceholder("past_sessions")
        }
    }
}

/** Stands for a route whose screen joins in a later step: it names the route. */
@Composable
private fun RoutePlaceholder(route: String) {
    Text(route)
}
