/*
 * Checks three things: the push settings screen first marks the default-club choice, a chosen
 * option survives the activity being destroyed and reopened, and ClubScope maps stored strings
 * back to scopes.
 */
package com.albelix.mfmodules

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isSelectable
import com.albelix.mfmodules.presentation.ui.PushSettingsScreen
import com.albelix.mfmodules.presentation.viewmodel.PushSettingsViewModel
import com.albelix.notifications.data.repository.PushSettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.ClubScope

/** The push settings screen, shown in a plain activity (no route or menu hosts it). */
@RunWith(RobolectricTestRunner::class)
class PushSettingsTest {
    /**
     * An empty rule, because each test supplies its own activity and content.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Builds a fresh activity, view model and repository on each call, sharing nothing in memory.
     */
    private fun open() = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller ->
        controller.get().apply { setContent { PushSettingsScreen(viewModel = PushSettingsViewModel(PushSettingsRepository(this))) } }
    }

    /**
     * Matches the selectable node that carries the label, so the radio button's selected state is
     * checked and not only the text.
     */
    private fun radioOf(label: String) = rule.onNode(isSelectable() and hasText(label))

    @Test
    fun opensWithTheDefaultMarkedAndAChoiceIsStored() {
        val first = open()
        rule.onNodeWithText("My default club only").assertExists()
        radioOf("My default club only").assertIsSelected()
        rule.onNodeWithText("All clubs").performClick()
        radioOf("All clubs").assertIsSelected()
        // The first activity is torn down and a second one opened, so the selection seen
        // afterwards must have been read from storage.
        first.pause().stop().destroy()
        open()
        radioOf("All clubs").assertIsSelected()
    }

    @Test
    fun clubScopeMapsStoredValuesBothWays() {
        assertEquals(ClubScope.ALL_CLUB, ClubScope.fromValue(ClubScope.ALL_CLUB.value))
        assertEquals(ClubScope.SELECTED_CLUB, ClubScope.fromValue("defaultClubOnly"))
        // Unknown and null values fall back to the default-club scope.
        assertEquals(ClubScope.SELECTED_CLUB, ClubScope.fromValue("somethingElse"))
        assertEquals(ClubScope.SELECTED_CLUB, ClubScope.fromValue(null))
    }
}
