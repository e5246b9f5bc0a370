/*
 * Compose tests of the basket opened from SessionsActivity, with the StubServer as the only back
 * end. openCart adds sessions on the server first, so the basket loads them when opened, and
 * answerDialog pumps the main looper until a platform AlertDialog shows the expected message. pay
 * drives the checkout up to the hand-off to SSOActivityWebView, then returns that activity's
 * result itself, optionally after marking the payment paid on the server. Every test must assign
 * scenario, since tearDown closes it.
 */
package com.albelix.v2.cart

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.albelix.mfClass.model.MFPaymentTemplate
import com.albelix.module.SessionModule
import com.albelix.myfitapplib.SSOActivityWebView
import com.albelix.testing.moduleIntent
import com.albelix.testing.post
import com.albelix.testing.startStubBackend
import com.albelix.testing.waitFor
import com.albelix.v2.sessions.ui.SessionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import com.albelix.home.MainActivity
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CartTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * This is a var so a test can restart the server and tearDown still stops the current one.
     */
    private var server: StubServer = startStubBackend()
    private lateinit var scenario: ActivityScenario<SessionsActivity>

    @After
    fun tearDown() {
        scenario.close()
        server.stop()
    }


    private fun openCart(vararg sessionIds: String) {
        // Each id is added to the basket on the server before the activity starts.
        sessionIds.forEach { server.post("/api/sessions/$it/cart") }
        scenario = ActivityScenario.launch(moduleIntent(SessionsActivity::class.java, SessionModule("gym-classes", "Gym", "Calendar")))
        rule.waitFor("Morning Yoga")
        rule.onNodeWithContentDescription("Basket").performClick()
        rule.waitFor("Basket")
    }

    /** Presses the button of the latest platform dialog, once it shows [message]. */
    private fun answerDialog(message: String, which: Int) {
        // The condition reads no Compose node, so it lets the main looper run the view model's work itself.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == message } == true
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
    }

    @Test
    fun theCartListsItsSessionsWithTheTotal() {
        openCart("S3")
        rule.waitFor("Reformer Pilates")
        rule.waitFor("Total")
        // The exact-text match counts only nodes whose text is exactly £6.50, so the Pay £6.50
        // label is not one of the two.
        assertEquals(2, rule.onAllNodes(hasText("£6.50")).fetchSemanticsNodes().size)
        rule.waitFor("Pay £6.50")
    }

    @Test
    fun removeAsksThenTheItemGoesAndTheTotalDrops() {
        openCart("S3", "F2")
        // With S3 and Boxfit in the basket the total is £10.50. Removing Boxfit leaves the £6.50
        // of S3, a drop of £4.00.
        rule.waitFor("£10.50")
        rule.onNode(hasText("Remove") and hasAnyAncestor(hasText("Boxfit"))).performClick()
        answerDialog("Boxfit will be removed from your basket.", AlertDialog.BUTTON_POSITIVE)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Boxfit")).fetchSemanticsNodes().isEmpty() }
        rule.waitFor("Pay £6.50")
    }

    /** Pays the basket of S3 on the payment page; [paid] has the test mark the payment paid on the server first. */
    private fun pay(paid: Boolean) {
        openCart("S3")
        rule.waitFor("Pay £6.50").performClick()
        rule.waitFor("You are about to pay for 1 session.")
        // The dialog ancestor picks the confirming button, not the screen's button with the same
        // label.
        rule.onNode(hasText("Pay £6.50") and hasAnyAncestor(isDialog())).performClick()
        // Lets the click's work finish so the started activity is recorded.
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(SSOActivityWebView::class.java.name, started.intent.component?.className)
            // The template's paymentMeta names the payment both in the server's test route and in
            // the returned result.
            val template: MFPaymentTemplate = Parcels.unwrap(started.intent.getParcelableExtra("paymentTemplate"))
            if (paid) server.post("/test/payments/${template.paymentMeta}/paid")
            // Hands the result back to the activity that started the page.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("paymentMeta", template.paymentMeta))
        }
    }

    @Test
    fun payEndsUnpaidWithItsMessage() {
        pay(paid = false)
        // Without the paid mark the server reports the payment as not completed, and the basket is
        // shown again.
        answerDialog("The payment was not completed, so nothing was booked.", AlertDialog.BUTTON_POSITIVE)
        rule.waitFor("Reformer Pilates")
    }

    @Test
    fun aPaidBasketLeadsToMyBookings() {
        pay(paid = true)
        answerDialog("You are booked.", AlertDialog.BUTTON_POSITIVE)
        rule.waitFor("My Bookings")
        rule.waitFor("Reformer Pilates")
        rule.waitFor("Booked")
        // Back from there leads home, not into the paid basket.
        rule.onNode(hasText("Back") and !hasAnyAncestor(isDialog())).performClick()
        scenario.onActivity { assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className) }
    }

    @Test
    fun anEmptyCartSaysSo() {
        // No ids are added, so the server's basket is empty.
        openCart()
        rule.waitFor("Your basket is empty.")
    }

    @Test
    fun aLoadErrorOffersARetryThatLoadsAgain() {
        // The port is kept so the restarted server matches the base URL already stored.
        val port = server.port()
        scenario = ActivityScenario.launch(moduleIntent(SessionsActivity::class.java, SessionModule("gym-classes", "Gym", "Calendar")))
        rule.waitFor("Morning Yoga")
        // Stopping the server after the sessions load makes only the basket request fail.
        server.stop()
        rule.onNodeWithContentDescription("Basket").performClick()
        rule.waitFor("Retry")
        server = StubServer.start(port)
        rule.onNodeWithText("Retry").performClick()
        rule.waitFor("Your basket is empty.")
    }
}
