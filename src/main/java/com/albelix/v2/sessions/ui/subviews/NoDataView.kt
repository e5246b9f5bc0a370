/*
 * Draws a padded, full-width empty-state column in which a null title or message is simply not
 * drawn, so with both null only the padding remains.
 */
package com.albelix.v2.sessions.ui.subviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Says that there is nothing to show: an optional title and a message. */
@Composable
fun NoDataView(title: String?, message: String?) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        title?.let { Text(it, fontWeight = FontWeight.Bold) }
        message?.let { Text(it) }
    }
}
