/*
 * Checks SessionDetailsViewModel's price and date text for one fixed session, and how
 * resolveSession handles an id the server does not know. The first two tests feed prices through a
 * hand-written SessionDetailRepository, so no network is involved. The last test runs the real
 * repositories against StubServer on loopback. That server must be started before the call and is
 * stopped before the assertions.
 */
package com.albelix.v2.sessionDetail

import androidx.compose.runtime.mutableStateOf
import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.module.Module
import com.albelix.testing.startStubBackend
import com.albelix.v2.sessionDetail.model.SessionPriceModel
import com.albelix.v2.sessionDetail.repository.SessionDetailRepository
import com.albelix.v2.sessionDetail.repository.SessionDetailRepositoryImpl
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import com.albelix.v2.sessions.actions.SessionActionResult
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.model.SessionModel
import com.albelix.v2.sessions.ui.resolveSession
import com.albelix.v2.sessions.repository.SessionRepositoryImpl
import com.albelix.v2.sessions.viewmodel.SessionsViewModel
import com.albelix.v2.cart.repository.CartRepositoryImpl
import com.mfa.httpclient.HttpClientProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import requests.ActionRequest
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SessionDetailRulesTest {

    /**
     * Only the price call works, and it answers with the given list every time. Every other call
     * throws through error(), so a view model that reached one would fail the test instead of
     * running on made-up data.
     */
    private class Prices(val prices: List<SessionPriceModel>) : SessionDetailRepository {
        override suspend fun fetchSessionDetail(eventId: String): Result<SessionListItemPresentable> = error("unused")
        override suspend fun fetchPriceForSession(bodyParams: Map<String, String>) = Result.success(prices)
        override suspend fun executeScheduleButtonAction(buttons: MFEventScheduleButtons, programId: String?): Result<ActionRequest> = error("unused")
        override suspend fun fetchPaymentStatus(payload: PaymentStatusRequest): Result<SessionActionResult> = error("unused")
    }

    /** A session on 22 May 2026, 10:00 in London. */
    private val session = SessionModel(
        "S", "10:00", "11:00", null, "Yoga", "", null, "", "", null, null, null, null, null,
        java.util.Date(1779440400000L), "S", null, null, null, null, null, null, null, null, "P",
    )

    /**
     * Each call builds a fresh view model. Idling the main looper afterwards lets any work it
     * queued there while being built finish before the assertions read its state.
     */
    private fun vm(vararg prices: SessionPriceModel) =
        SessionDetailsViewModel(Prices(prices.toList()), session, Module(), {}, true).also { ShadowLooper.idleMainLooper() }

    @Test
    fun priceIsARangeFromTheLowestToTheHighest() {
        // The range runs from the lowest to the highest amount whatever the list order: 10 then 5
        // gives "£5.00 - £10.00".
        assertEquals("£5.00 - £10.00", vm(SessionPriceModel(10.0, "GBP", "a", "ADULT"), SessionPriceModel(5.0, "GBP", "c", "CHILD")).getFormattedPrice())
        // Both prices are ADULT here, so the range is taken across every entry, not across user
        // types.
        assertEquals("£5.00 - £12.00", vm(SessionPriceModel(5.0, "GBP", "a", "ADULT"), SessionPriceModel(12.0, "GBP", "b", "ADULT")).getFormattedPrice())
        // An equal lowest and highest collapse to one amount, and no prices at all give an empty
        // string.
        assertEquals("£10.00", vm(SessionPriceModel(10.0, "GBP", "a", "ADULT"), SessionPriceModel(10.0, "GBP", "c", "CHILD")).getFormattedPrice())
        assertEquals("", vm().getFormattedPrice())
    }

    @Test
    fun dateLabelHasTheDaysSuffixInTheModulesZone() {
        // Sets the JVM's default locale so that day and month names come out in UK English; the
        // setting holds for the whole process.
        Locale.setDefault(Locale.UK)
        val vm = vm()
        assertEquals("nd", vm.daySuffix)
        assertEquals("Friday 22nd May", vm.getAccessibilityDateLabel())
        assertEquals("Fri", vm.formattedDayOfWeek)
    }

    @Test
    fun anUnknownSessionIdResolvesToTheServersError() = runBlocking {
        val server = startStubBackend()
        val list = SessionsViewModel(SessionRepositoryImpl(Module()), emptyMap(), CartRepositoryImpl())
        val error = mutableStateOf<String?>(null)
        val resolved = mutableStateOf<SessionListItemPresentable?>(null)
        // The expected error is the description StubServer puts on its 404 for an unknown session
        // id. So the text travels from the server's response body into the error state, and
        // nothing is put in resolved.
        resolveSession(list, "NOPE", SessionDetailRepositoryImpl(HttpClientProvider.getInstance(null), null), error, mutableStateOf(false), resolved)
        // The server is stopped before asserting. resolveSession has already returned inside
        // runBlocking, so both states hold their final values.
        server.stop()
        assertEquals("No session with id NOPE", error.value)
        assertNull(resolved.value)
    }
}
