/*
 * Checks CartProcessor's handling of schedule buttons against the StubServer. Only two of its
 * constructor callbacks are observed: one collects each emitted CartAction and one counts
 * refreshes, and the others do nothing. awaitActions pumps the main looper, where the processor's
 * scope runs, until enough actions arrive.
 */
package com.albelix.v2.cart

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.testing.startStubBackend
import com.albelix.v2.cart.actions.CartAction
import com.albelix.v2.cart.actions.CartProcessor
import com.albelix.v2.cart.actions.LogoutAction
import com.albelix.v2.cart.actions.ScheduleAlert
import com.albelix.v2.cart.actions.ShowErrorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartProcessorTest {
    private val server = startStubBackend()
    private val actions = mutableListOf<CartAction>()
    private var refreshes = 0
    private val processor = CartProcessor(
        ApplicationProvider.getApplicationContext(), CoroutineScope(Dispatchers.Main), {}, { _, _ -> },
        { actions += it }, { refreshes++ }, {}, {},
    )

    @After
    fun tearDown() = server.stop()

    /**
     * A non-null alertTitle makes the processor ask first instead of sending the request.
     */
    private fun button(url: String, alertTitle: String? = null) =
        MFEventScheduleButtons("Go", "Go", url, "POST", "{}", "Primary", MFEventScheduleButtons.SuccessFeedback.ShowToast, alertTitle, "Sure?", null)

    private fun awaitActions(n: Int) {
        val end = System.currentTimeMillis() + 10_000
        // This returns after ten seconds even if too few actions have arrived, and the assertions
        // that follow then fail.
        while (actions.size < n && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAlertIsConfirmedBeforeTheRequestRuns() {
        processor.onScheduleButtonClicked(button("/api/sessions/S3/cart", alertTitle = "Add?"))
        awaitActions(1)
        val alert = actions.single() as ScheduleAlert
        // No refresh yet shows that the request has not run before confirmation.
        assertEquals(0, refreshes)
        // Confirming passes back the button carried by the alert.
        processor.onConfirmScheduleButtonAction(alert.button)
        awaitActions(2)
        assertTrue(actions[1] is ShowErrorAction) // the toast of a done action
        assertEquals(1, refreshes)
    }

    @Test
    fun anUnauthorisedAnswerForcesALogout() {
        // The server refuses this path as unauthorised, so the processor emits a LogoutAction and
        // skips the refresh.
        processor.onScheduleButtonClicked(button("/api/pricing/session"))
        awaitActions(1)
        assertEquals("Not authorised", (actions.single() as LogoutAction).title)
        assertEquals(0, refreshes)
    }
}
