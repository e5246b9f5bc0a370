/*
 * Checks how SessionsViewModel splits sessions into days and which loading states it reaches, all
 * without a network. A scripted SessionRepository answers each fetch with the next queued result,
 * so each test lines up, in order, exactly the loads its getSessions calls trigger. Sessions are
 * placed whole days from now, and the loaded state's day list runs from today. So index 0 is today
 * and index 2 is the day after tomorrow.
 */
package com.albelix.v2.sessions

import com.albelix.mfClass.model.MFEventScheduleButtons
import com.albelix.module.SessionModule
import com.albelix.v2.cart.repository.CartRepositoryImpl
import com.albelix.v2.sessions.actions.PaymentStatusRequest
import com.albelix.v2.sessions.actions.SessionActionResult
import com.albelix.v2.sessions.model.SessionModel
import com.albelix.v2.sessions.repository.SessionRepository
import com.albelix.v2.sessions.ui.SessionsActivity
import com.albelix.v2.sessions.viewmodel.SessionsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.ActionRequest
import state.SessionStateEmpty
import state.SessionStateError
import state.SessionStateLoaded
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SessionsViewModelTest {

    /** Answers each load with the next of [loads]. */
    private class ScriptedRepository(loads: List<Result<List<SessionModel>>>) : SessionRepository {
        private val queue = ArrayDeque(loads)
        /**
         * removeFirst throws NoSuchElementException once the script runs out, so an unplanned
         * extra fetch fails instead of returning data.
         */
        override suspend fun fetchClassSessions(params: Map<String, Any?>) = queue.removeFirst()
        override suspend fun executeScheduleButtonAction(button: MFEventScheduleButtons, programId: String?): Result<ActionRequest> = error("unused")
        override suspend fun fetchPaymentStatus(request: PaymentStatusRequest): Result<SessionActionResult> = error("unused")
    }

    /**
     * The start date is now plus whole days of 86,400,000 ms, so a session 2 days on falls on the
     * third day tab.
     */
    private fun session(id: String, daysFromNow: Int) = SessionModel(
        id, "10:00", "11:00", null, "Session $id", "", null, "", "Yoga", null, null, null, null, null,
        Date(System.currentTimeMillis() + daysFromNow * 86_400_000L), null, null, null, null, null, null, null, null, null, "P1",
    )

    private fun vm(repository: SessionRepository, withModule: Boolean = true) = SessionsViewModel(
        repository,
        if (withModule) mapOf(SessionsActivity.K_MODULE_KEY to SessionModule("m", "Module", "Calendar")) else emptyMap(),
        CartRepositoryImpl(),
    )

    @Test
    fun daysSplitTheWeekAndAnEmptyDayShowsNothing() = runBlocking {
        val vm = vm(ScriptedRepository(listOf(Result.success(listOf(session("a", 0), session("b", 2))))))
        vm.getSessions(false)
        // The loaded state holds a single group whose days list has SessionsViewModel.DAYS
        // entries, empty days included.
        val days = (vm.state.value as SessionStateLoaded).days.single().days
        assertEquals(SessionsViewModel.DAYS, days.size)
        // Before any choice the selection is today, which holds only "a".
        assertEquals(listOf("a"), vm.currentSessions.value.map { it.id })
        vm.setCurrentSelectedId(days[1].id)
        // Tomorrow has no sessions, and an empty day shows an empty list rather than keeping the
        // previous day's.
        assertTrue(vm.currentSessions.value.isEmpty())
        vm.setCurrentSelectedId(days[2].id)
        assertEquals(listOf("b"), vm.currentSessions.value.map { it.id })
    }

    @Test
    fun aRefreshKeepsTheChosenDayAndNoSessionsIsEmpty() = runBlocking {
        // Three loads in order: the first fetch, a refresh that replaces the day-2 session with
        // "c", and a refresh that returns nothing.
        val vm = vm(ScriptedRepository(listOf(Result.success(listOf(session("a", 0), session("b", 2))), Result.success(listOf(session("c", 2))), Result.success(emptyList()))))
        vm.getSessions(false)
        val third = (vm.state.value as SessionStateLoaded).days.single().days[2].id
        vm.setCurrentSelectedId(third)
        // A refresh keeps the selected day id, and that day now shows the refreshed session.
        vm.getSessions(true)
        assertEquals(third, vm.currentSelectedId.value)
        assertEquals(listOf("c"), vm.currentSessions.value.map { it.id })
        vm.getSessions(true)
        // A load with no sessions at all gives SessionStateEmpty, not a Loaded state with empty
        // days.
        assertEquals(SessionStateEmpty, vm.state.value)
        assertTrue(vm.currentSessions.value.isEmpty())
    }

    @Test
    fun aFailedFirstLoadIsAnErrorButAFailedRefreshOnlyEmptiesTheDay() = runBlocking {
        val failure = Result.failure<List<SessionModel>>(IllegalStateException("offline"))
        val first = vm(ScriptedRepository(listOf(failure)))
        first.getSessions(false)
        // A first load that fails puts the repository's exception in SessionStateError with its
        // message unchanged.
        assertEquals("offline", (first.state.value as SessionStateError).error.message)

        val later = vm(ScriptedRepository(listOf(Result.success(listOf(session("a", 0))), failure)))
        later.getSessions(false)
        // A later refresh that fails keeps the Loaded state and only empties the current day's
        // list.
        later.getSessions(true)
        assertTrue(later.state.value is SessionStateLoaded)
        assertTrue(later.currentSessions.value.isEmpty())
    }

    @Test
    fun withoutAModuleNothingLoads() = runBlocking {
        val vm = vm(ScriptedRepository(emptyList()), withModule = false)
        // The script is empty, so any fetch would throw from removeFirst; the error checked here
        // is the view model's own.
        vm.getSessions(false)
        assertEquals("Missing SessionModule", (vm.state.value as SessionStateError).error.message)
    }
}
