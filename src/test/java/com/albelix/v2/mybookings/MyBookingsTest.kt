package com.albelix.v2.mybookings

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.albelix.module.MFBookingModule
import com.albelix.testing.moduleIntent
import com.albelix.testing.post
import com.albelix.testing.startStubBackend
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

    private fun waitFor(text: String): SemanticsNodeInteraction {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        return rule.onNode(hasText(text, substring = true))
    }

    @Test
    fun upcomingCardsShowTheBooking() {
        server.post("/api/sessions/S5/book")
        start()
        waitFor("Lunch Yoga")
        waitFor("Studio 1")
        waitFor("Stevenson Building")
        waitFor("12:00 - 12:45")
        waitFor("45 mins")
        waitFor("Booked")
    }

    @Test
    fun thePastTabLoadsWhenChosen() {
        start()
        waitFor("No bookings")
        rule.onNodeWithText("Past").performClick()
        waitFor("Evening Yoga")
        waitFor("Attended")
    }

    @Test
    fun theWaitingTabListsTheWaitlisted() {
        server.post("/api/sessions/S2/waitlist")
        start()
        waitFor("Waiting").performClick()
        waitFor("Spin Express")
        waitFor("Waitlisted")
    }

    @Test
    fun aFailedLoadOffersARetryThatLoads() {
        val port = server.port()
        server.stop()
        start()
        waitFor("Retry")
        server = StubServer.start(port)
        server.post("/api/sessions/S5/book")
        rule.onNodeWithText("Retry").performClick()
        waitFor("Lunch Yoga")
    }

    @Test
    fun withAModuleACardOpensItsSession() {
        server.post("/api/sessions/S5/book")
        start(MFBookingModule("bookings", "My Bookings", "P-GYM"))
        waitFor("Lunch Yoga").performClick()
        waitFor("A short midday flow.")
        waitFor("Cancel booking")
    }
}
