/*
 * Draws the parts of one push-scope choice row: its label, a subtitle fixed by the scope value,
 * and a radio mark.
 */
package com.albelix.mfmodules.presentation.ui

import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import settings.ClubScope
import settings.ClubScopeOption

/** The choice's label. */
@Composable
fun SelectableItemContent(option: ClubScopeOption) {
    Text(option.label.orEmpty())
}

/** What the choice means. */
@Composable
fun SelectableItemSubtitle(option: ClubScopeOption) {
    // Every value other than ALL_CLUB reads "One club".
    Text(if (option.value == ClubScope.ALL_CLUB) "Every club" else "One club")
}

/** The mark of the chosen item. */
@Composable
fun SelectableItemUpdater(selected: Boolean) {
    // With onClick null, the radio button takes no taps itself. The semantics modifier reports the
    // selected state to accessibility services.
    RadioButton(selected = selected, onClick = null, modifier = Modifier.semantics { this.selected = selected })
}
