/*
 * Runs the session list screen against a fresh StubServer for each test, launching
 * SessionsActivity with the module id and class type that each test picks. setUp starts only the
 * server. Every test must call start before anything else, because tearDown closes the scenario,
 * which is lateinit and otherwise unset. A button on a row is found under that row's title,
 * because each row merges its semantics into one node.
 */
package com.albelix.v2.sessions

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.albelix.module.SessionModule
import com.albelix.testing.moduleIntent
import com.albelix.testing.post
import com.albelix.testing.startStubBackend
import com.albelix.testing.waitFor
import com.albelix.v2.sessions.ui.SessionsActivity
import android.app.Activity
import android.content.Intent
import com.albelix.mfClass.model.MFPaymentTemplate
import com.albelix.paymentAPI.PaymentMethodActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import stubs.server.StubServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SessionsActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<SessionsActivity>

    @Before
    fun setUp() {
        server = startStubBackend()
    }

    @After
    fun tearDown() {
        scenario.close()
        server.stop()
    }

    private fun start(id: String, classType: String) {
        scenario = ActivityScenario.launch(moduleIntent(SessionsActivity::class.java, SessionModule(id, id, classType)))
    }


    /**
     * Builds the label of tomorrow's day tab as "EEE d" in London time and the default locale, for
     * example "Sat 23" when today in London is Friday 22. It must match the text the day strip
     * shows, so a change of format or zone there breaks this lookup.
     */
    private fun tomorrow(): String = SimpleDateFormat("EEE d", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("Europe/London") }
        .format(Calendar.getInstance(TimeZone.getTimeZone("Europe/London")).apply { add(Calendar.DAY_OF_YEAR, 1) }.time)

    private fun openTomorrow() {
        // After tomorrow's tab is clicked, these tests expect Lunch Yoga on that day.
        rule.waitFor(tomorrow()).performClick()
        rule.waitFor("Lunch Yoga")
    }

    /** The button of the row titled [title]: rows are merged, so it is found under that row. */
    private fun buttonOf(title: String, label: String): SemanticsNodeInteraction {
        rule.waitFor("Morning Yoga")
        // Scrolls the list so the row is composed before the button under it is looked for.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        // hasAnyAncestor(hasText(title)) ties the label to that row, since several rows can carry
        // a button with the same label.
        return rule.onNode(hasText(label) and hasClickAction() and hasAnyAncestor(hasText(title)))
    }

    @Test
    fun calendarModuleShowsTodayAndSwitchesDay() {
        start("gym-classes", "Calendar")
        rule.waitFor("Morning Yoga")
        openTomorrow()
        rule.waitFor("Reformer Pilates")
        rule.waitFor("Studio 1, Stevenson Building")
    }

    @Test
    fun pullToRefreshShowsChangesMadeElsewhere() {
        start("gym-classes", "Calendar")
        openTomorrow()
        // Books S5 on the server directly, behind the app's back, so "Booked" can only appear once
        // the swipe makes the list reload.
        server.post("/api/sessions/S5/book")
        // The day's list is the innermost scrollable holding the day's sessions.
        rule.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Lunch Yoga"))).onLast().performTouchInput { swipeDown() }
        rule.waitFor("Booked")
    }

    @Test
    fun bookNowBooksAndTheListReloads() {
        start("gym-classes", "Calendar")
        openTomorrow()
        // This is the first clickable "Book" on tomorrow's list. After the booking, the reload
        // shows StubServer's "Booked" status and swaps the button for "Cancel booking".
        rule.onNode(hasText("Book") and hasClickAction()).performClick()
        rule.waitFor("Booked")
        rule.waitFor("Cancel booking")
    }

    @Test
    fun alertConfirmRunsTheAction() {
        start("gym-classes", "Calendar")
        openTomorrow()
        rule.waitFor("Join waitlist").performClick()
        // The dialog title is the button's alertTitle; the action is sent only after OK.
        rule.waitFor("Join waitlist?")
        rule.onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
        rule.waitFor("Waitlisted")
        rule.waitFor("Leave waitlist")
    }

    @Test
    fun licensedActionShowsTheRefusal() {
        start("gym-classes", "Class")
        buttonOf("Climbing Induction", "Book").performClick()
        rule.waitFor("No valid licence was found for this activity.")
        // The refusal leaves the list in place, with the row still shown behind the dialog.
        rule.onNodeWithText("Climbing Induction").assertExists()
        rule.onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Licence required")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun cartBadgeCountsTheBasket() {
        // The session goes into the basket before the activity starts. So the first load already
        // sees one item, and the badge reads "1".
        server.post("/api/sessions/S3/cart")
        start("gym-classes", "Class")
        rule.waitFor("1")
        buttonOf("Reformer Pilates", "Remove from basket")
    }

    @Test
    fun paidActionEndsUnpaidWithItsMessage() {
        start("gym-classes", "Class")
        buttonOf("Reformer Pilates", "Buy now").performClick()
        rule.waitFor("You are about to pay for 1 session.")
        rule.onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            // Checks that the payment goes through PaymentMethodActivity before a result is handed
            // back with the template's paymentMeta and type. Nothing marked the payment paid, so
            // the status answer is unpaid.
            assertEquals(PaymentMethodActivity::class.java.name, started.intent.component?.className)
            val template = started.intent.getSerializableExtra("template") as MFPaymentTemplate
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                Intent().putExtra("paymentMeta", template.paymentMeta).putExtra("type", template.type))
        }
        rule.waitFor("Payment not completed")
        rule.waitFor("The payment was not completed, so nothing was booked.")
    }

    @Test
    fun categoryModulesShowTheSelectedCategorysSessions() {
        // StubServer keeps a session when the category query matches its category name or its
        // category id. So picking "Massage" narrows the list to that category's sessions.
        start("spa", "SPA")
        rule.waitFor("Upcoming Sessions")
        rule.waitFor("Sauna Slot")
        rule.waitFor("Massage").performClick()
        rule.waitFor("Sports Massage")
        // Closed before the next launch, because the scenario field holds one activity and
        // tearDown closes only the last one.
        scenario.close()
        start("services", "Service")
        rule.waitFor("Physio Assessment")
    }

    @Test
    fun serviceSheetShowsTheBookingAfterTheReload() {
        start("services", "Service")
        rule.waitFor("Physio Assessment")
        // The sheet is dragged up, as a user does, to reach the row's button.
        rule.onNode(hasText("Upcoming Sessions")).performTouchInput { swipeUp(startY = centerY, endY = centerY - 1500f) }
        rule.onNode(hasText("Book") and hasClickAction() and hasAnyAncestor(hasText("Physio Assessment"))).performClick()
        rule.waitFor("Cancel booking")
    }

    @Test
    fun unknownModuleShowsTheLoadError() {
        // StubServer answers an unknown module id with a 404 whose description is "No module
        // <id>", and the screen shows that text as its load error.
        start("no-such-module", "Calendar")
        rule.waitFor("No module no-such-module")
    }
}
