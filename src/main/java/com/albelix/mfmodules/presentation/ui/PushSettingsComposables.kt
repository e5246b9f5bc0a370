/*
 * Shows a screen for choosing among club scope options. PushSettingsScreen reads the view model's
 * state as it changes, starts loading once, and passes the state, context and view model to
 * SpotBookingContent inside a Scaffold. SelectionList lays the options out in a lazy column and
 * marks the one whose value equals the current scope. Each SelectableItem row sends its own option
 * back through the click callback. LoadingIndicator is a centred spinner in the app's primary
 * colour.
 */
package com.albelix.mfmodules.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.albelix.gsClass.modal.AppSettings
import com.albelix.mfClass.spotbooking.SpotBookingContent
import com.albelix.mfmodules.presentation.viewmodel.PushSettingsViewModel
import com.albelix.mfmodules.presentation.ui.SelectableItemContent
import com.albelix.mfmodules.presentation.ui.SelectableItemSubtitle
import com.albelix.mfmodules.presentation.ui.SelectableItemUpdater
import settings.ClubScopeOption
import settings.PushScopeSettings

/**
 * PushSettingsScreen
 *
 * Entry-point composable for the push settings screen.
 */
@Composable
fun PushSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: PushSettingsViewModel
) {
    // State is collected with lifecycle awareness, so updates stop while the screen is below
    // STARTED and resume after that.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The Unit key makes load run once when the screen enters composition, not on every
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // The Scaffold's inner padding is applied to the Box, so the content is inset by the space the
    // Scaffold reserves.
    Scaffold(modifier = modifier.fillMaxSize()) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            SpotBookingContent(
                settings = state,
                context = context,
                viewModel = viewModel
            )
        }
    }
}


// ── Loading ────────────────────────────────────────────────────────────────────

@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The spinner takes its colour from the app settings each time it is composed.
        CircularProgressIndicator(color = Color(AppSettings.get().primaryColor))
    }
}

// ── Selection list ─────────────────────────────────────────────────────────────

@Composable
fun SelectionList(
    settings: PushScopeSettings,
    onItemSelected: (ClubScopeOption) -> Unit
) {
    // Matching is by value, not by object, so no row is marked when currentScope equals no
    // option's value.
    val selected = settings.currentScope

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // No key is given, so rows are tracked by their position in the options list.
        items(settings.options) { option ->
            SelectableItem(
                option = option,
                isSelected = option.value == selected,
                onClick = onItemSelected
            )
        }
    }
}

// ── Single selectable row ──────────────────────────────────────────────────────

@Composable
fun SelectableItem(
    option: ClubScopeOption,
    isSelected: Boolean,
    onClick: (ClubScopeOption) -> Unit
) {
    val selected = isSelected

    // The whole row takes clicks. The subtitle goes in the leading slot and the selection marker
    // in the trailing slot, on a white background.
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(option) },
        headlineContent = { SelectableItemContent(option = option) },
        leadingContent = { SelectableItemSubtitle(option = option) },
        trailingContent = { SelectableItemUpdater(selected) },
        colors = ListItemDefaults.colors(containerColor = Color.White)
    )
}
