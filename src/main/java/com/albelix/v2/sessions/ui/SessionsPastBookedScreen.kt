/*
 * Shows My Bookings' past tab inside the sessions flow. A MyBookingsViewModel comes from a
 * BookingsViewModel factory built on the application context. Its list, loading and failure flows
 * are collected as Compose state, and tab 1 is selected once when the screen enters composition.
 * Retry goes back to the bookings model, and tapping a card navigates to the sessionDetail route
 * with the card's event id.
 */
package com.albelix.v2.sessions.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import apptheme.getTheme
import com.albelix.v2.mybookings.repository.BookingRepository
import com.albelix.v2.mybookings.ui.AppTopBar
import com.albelix.v2.mybookings.ui.BookingsContent
import com.albelix.v2.mybookings.viewmodel.BookingsViewModel
import com.albelix.v2.mybookings.viewmodel.MyBookingsViewModel
import com.albelix.v2.sessions.viewmodel.SessionsViewModel

/** The member's past bookings, with My Bookings' cards; a card opens its session. */
@Composable
fun SessionsPastBookedScreen(navController: NavHostController, viewModel: SessionsViewModel) {
    val context = LocalContext.current
    // viewModel() without a key reuses any MyBookingsViewModel already held by this owner, so the
    // factory only runs the first time and later recompositions get the same instance.
    val bookings: MyBookingsViewModel = viewModel(factory = BookingsViewModel(BookingRepository(context.applicationContext), null, null, null))
    val lists by bookings.lists.collectAsState()
    val loading by bookings.isPastLoading.collectAsState()
    val failed by bookings.pastRequestFailed.collectAsState()
    val theme = getTheme()
    // Keyed on Unit, so the tab is selected once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { bookings.onTabSelected(1) }
    Column(Modifier.fillMaxSize()) {
        AppTopBar(onBackClick = { navController.popBackStack() }, topBarColor = Color(theme.tintAndShade.surface)) {
            Text("Past sessions · ${viewModel.moduleName}")
        }
        Column(Modifier.padding(horizontal = 16.dp)) {
            BookingsContent(
                items = lists.past,
                theme = theme,
                loading = loading,
                showRetry = failed,
                onRetry = { bookings.reloadSessions() },
                onItemClick = { card -> navController.navigate("sessionDetail/${Uri.encode(card.eventId)}") },
            )
        }
    }
}
