/*
 * A Material 3 top app bar with a text Back button that calls onBackClick, the caller's title
 * slot, and a container tinted with topBarColor.
 */
package com.albelix.v2.mybookings.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The screen's top bar: back, and the [title]. */
@Composable
fun AppTopBar(onBackClick: () -> Unit, topBarColor: Color, title: @Composable () -> Unit) {
    TopAppBar(
        title = title,
        navigationIcon = { TextButton(onClick = onBackClick) { Text("Back") } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = topBarColor),
    )
}
