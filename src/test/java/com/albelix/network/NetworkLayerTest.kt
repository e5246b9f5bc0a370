/*
 * Drives SessionRepositoryImpl against the local StubServer. It checks that query parameters reach
 * the server, that an error body becomes an ApiError carrying its title, description and status,
 * and that a refused connection becomes a connection ApiError.
 */
package com.albelix.network

import com.albelix.module.SessionModule
import com.albelix.testing.startStubBackend
import com.albelix.v2.sessions.repository.SessionRepositoryImpl
import errors.ApiError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private fun today() = java.time.LocalDate.now(java.time.ZoneId.of("Europe/London"))

    @Test
    fun paramsGoOutAndErrorBodiesBecomeApiErrors() = runBlocking {
        val server = startStubBackend()
        val repository = SessionRepositoryImpl(SessionModule("spa", "Spa", "SPA"))
        // The week runs from today through six days later, seven dates in all, as the London
        // calendar counts them.
        val week = mapOf("startDate" to today().toString(), "endDate" to today().plusDays(6).toString())
        val all = repository.fetchClassSessions(week).getOrThrow().map { it.title }
        val massage = repository.fetchClassSessions(week + ("category" to "Massage")).getOrThrow().map { it.title }
        assertEquals(listOf("Sauna Slot", "Sports Massage"), all)
        assertEquals(listOf("Sports Massage"), massage)

        // An end date before the start date is refused with status 400.
        val error = repository.fetchClassSessions(mapOf("startDate" to "2026-02-02", "endDate" to "2026-02-01")).exceptionOrNull() as ApiError
        assertEquals("Invalid date range", error.title)
        assertEquals("endDate is before startDate", error.description)
        assertEquals(400, error.code)

        server.stop()
        // With the server stopped the request cannot connect, and that must not force a logout.
        val offline = repository.fetchClassSessions(week).exceptionOrNull() as ApiError
        assertEquals("Connection problem", offline.title)
        assertTrue(!offline.requiresForceLogout)
    }
}
