/*
 * Switches the push settings body between a loading indicator and the selection list, and sends
 * each pick to the view model.
 */
package com.albelix.mfClass.spotbooking

import android.content.Context
import androidx.compose.runtime.Composable
import com.albelix.mfmodules.presentation.ui.LoadingIndicator
import com.albelix.mfmodules.presentation.ui.SelectionList
import com.albelix.mfmodules.presentation.viewmodel.PushSettingsViewModel
import settings.PushScopeSettings

/** The push settings' body: a spinner until [settings] is loaded, then the choices. */
@Composable
fun SpotBookingContent(settings: PushScopeSettings?, context: Context, viewModel: PushSettingsViewModel) {
    // A null settings value, which is the view model's state before load, shows the spinner.
    if (settings == null) LoadingIndicator() else SelectionList(settings) { viewModel.select(it) }
}
