/*
 * Compose tests of MyBookingsActivity against the StubServer. Each test sets server state by
 * posting a booking or waitlist request before start() launches the screen, then waits for texts.
 * Substring matching lets a value be found inside a longer card text. start() passes an optional
 * MFBookingModule.
 */
package com.albelix.v2.mybookings

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.albelix.module.MFBookingModule
import com.albelix.testing.moduleIntent
import com.albelix.testing.post
import com.albelix.testing.startStubBackend
import com.albelix.testing.waitFor
import com.albelix.v2.mybookings.ui.MyBookingsActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyBookingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * This is reassigned when a test restarts the server, so tearDown stops the running one.
     */
    private var server: StubServer = startStubBackend()
    private lateinit var scenario: ActivityScenario<MyBookingsActivity>

    @After
    fun tearDown() {
        scenario.close()
        server.stop()
    }

    private fun start(module: MFBookingModule? = null) {
        scenario = ActivityScenario.launch(moduleIntent(MyBookingsActivity::class.java, module))
    }


    @Test
    fun upcomingCardsShowTheBooking() {
        // Booking S5 on the server gives the upcoming list one card.
        server.post("/api/sessions/S5/book")
        start()
        rule.waitFor(substring = true, text = "Lunch Yoga")
        rule.waitFor(substring = true, text = "Studio 1")
        rule.waitFor(substring = true, text = "Stevenson Building")
        rule.waitFor(substring = true, text = "12:00 - 12:45")
        rule.waitFor(substring = true, text = "45 mins")
        rule.waitFor(substring = true, text = "Booked")
    }

    @Test
    fun thePastTabLoadsWhenChosen() {
        start()
        // Nothing is booked, so the first list shows no bookings.
        rule.waitFor(substring = true, text = "No bookings")
        rule.onNodeWithText("Past").performClick()
        rule.waitFor(substring = true, text = "Evening Yoga")
        rule.waitFor(substring = true, text = "Attended")
    }

    @Test
    fun theWaitingTabListsTheWaitlisted() {
        // Joining the waitlist of S2 gives the Waiting tab its entry.
        server.post("/api/sessions/S2/waitlist")
        start()
        rule.waitFor(substring = true, text = "Waiting").performClick()
        rule.waitFor(substring = true, text = "Spin Express")
        rule.waitFor(substring = true, text = "Waitlisted")
    }

    @Test
    fun aFailedLoadOffersARetryThatLoads() {
        val port = server.port()
        // Stopping the server before launch makes the first load fail.
        server.stop()
        start()
        rule.waitFor(substring = true, text = "Retry")
        // The same port keeps the stored base URL valid, and the booking is posted after the
        // restart so the retry has something to show.
        server = StubServer.start(port)
        server.post("/api/sessions/S5/book")
        rule.onNodeWithText("Retry").performClick()
        rule.waitFor(substring = true, text = "Lunch Yoga")
    }

    @Test
    fun withAModuleACardOpensItsSession() {
        server.post("/api/sessions/S5/book")
        start(MFBookingModule("bookings", "My Bookings", "P-GYM"))
        rule.waitFor(substring = true, text = "Lunch Yoga").performClick()
        // The session's description shows that the card opened its details.
        rule.waitFor(substring = true, text = "A short midday flow.")
        rule.waitFor(substring = true, text = "Cancel booking").performClick()
        // The dialog ancestor picks the confirming button over the screen's own Cancel booking
        // button.
        rule.onNode(hasText("Cancel booking") and hasAnyAncestor(isDialog())).performClick()
        // Book appearing shows that the booking was cancelled.
        rule.waitFor("Book")
        // Back in My Bookings, the changed booking makes the list reload.
        rule.onNode(hasText("Back") and !hasAnyAncestor(isDialog())).performClick()
        rule.waitFor(substring = true, text = "No bookings")
    }
}
