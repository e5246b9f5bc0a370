/*
 * Builds the navigation host for the sessions flow. It starts at the session list and wires the
 * detail, basket, My Bookings and past-session routes to the one SessionsViewModel and Module the
 * caller passes in. Each route composes its screen for its back-stack entry. The basket and My
 * Bookings routes build their own view models through factories, which viewModel() scopes to that
 * entry. As an extension on NavGraphBuilder, the detail route can be added to any graph builder.
 * It resolves the session asynchronously and hands the current state values to the detail column.
 */
package com.albelix.v2.sessions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import com.albelix.module.MFBookingModule
import com.albelix.v2.mybookings.repository.BookingRepository
import com.albelix.v2.mybookings.ui.MyBookingsScreen
import com.albelix.v2.mybookings.ui.myBookingsNavArguments
import com.albelix.v2.mybookings.ui.MyBookingsActionLambda
import navigation.ActivityExitHandler
import com.albelix.v2.mybookings.viewmodel.BookingsViewModel
import com.albelix.v2.mybookings.viewmodel.MyBookingsViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.albelix.v2.sessionDetail.repository.SessionDetailRepositoryImpl
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.mfa.httpclient.HttpClientProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albelix.v2.appointments.ui.BackStackNavigationAction
import com.albelix.v2.cart.repository.CartRepositoryImpl
import com.albelix.v2.cart.ui.CartScreen
import com.albelix.v2.cart.viewmodel.CartViewModel
import com.albelix.v2.cart.viewmodel.CartViewModelFactory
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
    // Routes are matched by string, so these names must equal those passed to navigate, such as
    // sessionDetail/{id} from the My Bookings item click.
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

        // Uses the same controller and view model, so the detail route's fast path can find
        // sessions the list route already loaded.
        sessionDetailRoute(navController, viewModel, module)

        // ── Basket route ──────────────────────────────────────────────────────
        composable(route = "cart") {
            // viewModel() keys the CartViewModel to this back-stack entry, so the factory runs
            // only while the entry has no instance yet. Its lambdas capture the shared
            // SessionsViewModel and the controller.
            val cartViewModel: CartViewModel = viewModel(
                factory = CartViewModelFactory(
                    CartRepositoryImpl(),
                    module,
                    onRefreshCartCount = { viewModel.refreshCartCount(viewModel.cartCountProgramIdHint()) },
                    // A changed basket or booking flags the sessions and My Bookings to reload.
                    onSessionsDataChanged = { BackStackNavigationAction(navController, 11).invoke() },
                    onCartHostResume = SessionsViewModelAction(viewModel, 4),
                )
            )
            CartScreen(navController, cartViewModel)
        }

        // ── My Bookings route ─────────────────────────────────────────────────
        composable(
            route = "myBookings?fromCartAfterPaymentSuccess={fromCartAfterPaymentSuccess}",
            arguments = myBookingsNavArguments(),
        ) { entry ->
            val fromCartAfterPaymentSuccess = entry.arguments?.getBoolean("fromCartAfterPaymentSuccess") ?: false
            // The repository receives applicationContext rather than the composition's context, so
            // it does not hold the Activity.
            val context = LocalContext.current
            // module is passed only when it is an MFBookingModule; any other module gives null.
            val bookingsViewModel: MyBookingsViewModel = viewModel(
                factory = BookingsViewModel(BookingRepository(context.applicationContext), module as? MFBookingModule, null, null)
            )
            // Item taps encode the event ID with Uri.encode so reserved characters stay inside one
            // path segment; the detail route decodes it back.
            MyBookingsScreen(
                // After a basket payment, back leads home rather than into the paid basket.
                onBackClick = MyBookingsActionLambda(fromCartAfterPaymentSuccess, context, ActivityExitHandler { navController.popBackStack() }, 1),
                vm = bookingsViewModel,
                onItemClick = { card -> navController.navigate("sessionDetail/${android.net.Uri.encode(card.eventId)}") },
                savedStateHandle = entry.savedStateHandle,
                backEnabled = true,
            )
        }

        // ── Past Booked Sessions route ────────────────────────────────────────
        composable(route = "past_sessions") {
            // Receives the same SessionsViewModel instance as the list and detail routes.
            com.albelix.v2.sessions.ui.SessionsPastBookedScreen(
                navController = navController,
                viewModel = viewModel,
            )
        }
    }
}

/** A session's detail, under the name its callers navigate to; the sessions and My Bookings graphs both hold it. */
fun NavGraphBuilder.sessionDetailRoute(
    navController: NavHostController,
    viewModel: SessionsViewModel,
    module: Module,
) {
    // ── Detail route ──────────────────────────────────────────────────────
    composable(
        route = "sessionDetail/{sessionId}?hideToolbarCartIcon={hideToolbarCartIcon}&expandBooking={expandBooking}",
        arguments = listOf(
            androidx.navigation.navArgument("sessionId") {
                type = androidx.navigation.NavType.StringType
            },
            androidx.navigation.navArgument("hideToolbarCartIcon") {
                // Both query flags default to false, so a bare route such as sessionDetail/42 is
                // valid.
                type = androidx.navigation.NavType.BoolType
                defaultValue = false
            },
            androidx.navigation.navArgument("expandBooking") {
                type = androidx.navigation.NavType.BoolType
                defaultValue = false
            },
        ),
    ) { backStackEntry ->
        val sessionId = backStackEntry.arguments?.getString("sessionId")
            ?.let { java.net.URLDecoder.decode(it, "UTF-8") } ?: return@composable
        // By here sessionId is non-null and percent-decoded. A missing argument already returned
        // from the content lambda, leaving the destination blank. The Boolean flags fall back to
        // false when arguments are absent.
        val expandBooking = backStackEntry.arguments?.getBoolean("expandBooking") ?: false
        val hideToolbarCartIcon = backStackEntry.arguments?.getBoolean("hideToolbarCartIcon") ?: false

        // Find the session in the already-loaded list, fall back to resolving by ID
        val resolvedSession = remember { mutableStateOf<SessionListItemPresentable?>(null) }
        val resolveError = remember { mutableStateOf<String?>(null) }
        val sessionFetchedByNav = remember { mutableStateOf(false) }
        // Remembered so that recompositions reuse one repository for this entry instead of
        // building a new one each time.
        val detailRepository = androidx.compose.runtime.remember {
            SessionDetailRepositoryImpl(HttpClientProvider.getInstance(null), module)
        }

        // Keyed on sessionId. A new ID cancels the running resolve and starts another, while
        // recomposing with the same ID does not refetch.
        LaunchedEffect(sessionId) {
            resolveSession(
                viewModel,
                sessionId,
                detailRepository,
                resolveError,
                sessionFetchedByNav,
                resolvedSession,
            )
        }

        // Reading each .value here makes the column recompose whenever resolveSession updates one
        // of the three states. hideToolbarCartIcon is passed on as isEmbedded.
        com.albelix.v2.sessions.ui.screens.SessionDetailColumn(
            initialSessionId = sessionId,
            resolvedSession = resolvedSession.value,
            sessionFetchedByNav = sessionFetchedByNav.value,
            resolveError = resolveError.value,
            viewModel = viewModel,
            navController = navController,
            module = module,
            repository = detailRepository,
            isEmbedded = hideToolbarCartIcon,
            detailSavedStateHandle = backStackEntry.savedStateHandle,
        )
    }

}
