/*
 * Drives the session detail screen end to end. Each test launches SessionsActivity for the
 * "gym-classes" module against a fresh StubServer, opens one session from the list and works its
 * buttons and dialogs. The server keeps its booking state in memory, so every test starts from the
 * seed. The helpers tell a button on the screen apart from the same label inside a confirmation
 * dialog, because many actions repeat their label there.
 */
package com.albelix.v2.sessionDetail

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.albelix.mfClass.model.MFPaymentTemplate
import com.albelix.module.SessionModule
import com.albelix.testing.moduleIntent
import com.albelix.testing.startStubBackend
import com.albelix.testing.waitFor
import com.albelix.v2.sessions.ui.SessionsActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SessionDetailTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<SessionsActivity>

    @Before
    fun setUp() {
        server = startStubBackend()
        scenario = ActivityScenario.launch(moduleIntent(SessionsActivity::class.java, SessionModule("gym-classes", "Gym", "Class")))
    }

    @After
    fun tearDown() {
        scenario.close()
        server.stop()
    }


    /**
     * Polls for up to ten seconds until no node carries the text, so a label that should disappear
     * can be checked.
     */
    private fun waitGone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** Opens the detail of the session titled [title] from the list. */
    private fun open(title: String) {
        rule.waitFor("Morning Yoga")
        // The list is scrolled until the row is in place before it is clicked, since a row off
        // screen may not be composed and so cannot be found by its text.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performClick()
        // The detail screen is taken to be up once its "Back" control shows.
        rule.waitFor("Back")
        // the detail's price row has loaded: a price with its refresh button, or none to pay
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Refresh price") or hasText("Included in membership")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Clicks the label only inside a dialog. Actions such as "Join waitlist" and "Cancel booking"
     * use the same text for the screen button and for the dialog's confirm button, so an unscoped
     * match could hit either one.
     */
    private fun confirm(label: String) = rule.onNode(hasText(label) and hasAnyAncestor(isDialog())).performClick()

    /**
     * This is the other half of that split: a clickable node with the label that is not inside a
     * dialog.
     */
    private fun button(label: String) = rule.onNode(hasText(label) and hasClickAction() and !hasAnyAncestor(isDialog()))

    @Test
    fun openingASessionShowsItsDetailAndPrices() {
        open("Reformer Pilates")
        rule.waitFor("Studio 2, Garscube")
        rule.waitFor("Lucy Shaw")
        // StubServer prices NON-MEMBER at 1.5 times the session price, rounded to pence: 6.50 ×
        // 150 = 975, and 975 / 100 = 9.75.
        rule.waitFor("ADULT £6.50")
        rule.waitFor("NON-MEMBER £9.75")
        rule.waitFor("Pilates on reformer machines.")
    }

    @Test
    fun alertConfirmJoinsTheWaitlistThenBackReloadsTheList() {
        open("Spin Express")
        // StubServer offers "Join waitlist" only when the session is full, together with the alert
        // text awaited next. Confirming posts the waitlist action, whose result is titled "On the
        // waitlist". After that the button turns to "Leave waitlist", and once back on the list
        // the row shows "Waitlisted".
        button("Join waitlist").performClick()
        rule.waitFor("You will be told when a place frees up.")
        confirm("Join waitlist")
        rule.waitFor("On the waitlist")
        confirm("Ok")
        rule.waitFor("Leave waitlist")
        rule.onNodeWithText("Back").performClick()
        rule.waitFor("Waitlisted")
    }

    @Test
    fun bookThenCancel() {
        // Lunch Yoga must be open, free and unbooked for its only button to be "Book". Once it is
        // booked, StubServer offers "Cancel booking" with a confirmation that names the session,
        // and cancelling brings "Book" back.
        open("Lunch Yoga")
        button("Book").performClick()
        rule.waitFor("Cancel booking").performClick()
        rule.waitFor("Your place in Lunch Yoga will be released.")
        confirm("Cancel booking")
        rule.waitFor("Book")
        waitGone("Cancel booking")
    }

    @Test
    fun aLicensedActionShowsTheRefusal() {
        // The expected description is the one StubServer gives on its licence check and grant
        // routes, not the wording of its own book refusal. So this shows that the refusal came
        // from the licence step.
        open("Climbing Induction")
        button("Book").performClick()
        rule.waitFor("Licence required")
        rule.waitFor("No valid licence was found for this activity.")
    }

    @Test
    fun aPaidActionEndsUnpaidWithItsMessage() {
        open("Reformer Pilates")
        button("Buy now").performClick()
        // The payment template's content counts the sessions being paid for, in the singular when
        // there is one.
        rule.waitFor("You are about to pay for 1 session.")
        confirm("Ok")
        rule.waitForIdle()
        // The payment screen was started for a result. Handing back RESULT_OK with the template's
        // paymentMeta makes the app ask for that payment's status. Nothing marked the payment paid
        // on the server, so the status answer carries the unpaid title and message awaited below.
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            val template = started.intent.getSerializableExtra("template") as MFPaymentTemplate
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("paymentMeta", template.paymentMeta))
        }
        rule.waitFor("Payment not completed")
        rule.waitFor("The payment was not completed, so nothing was booked.")
    }
}
