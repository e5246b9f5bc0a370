/*
 * Runs one of many unrelated small actions chosen by an integer code, so one class can stand in
 * for many separate zero-argument callbacks. Each instance is built with kind, target and
 * argument. invoke casts target and argument to the types its branch expects, so a code paired
 * with the wrong objects fails with ClassCastException when it runs. Most branches return Unit,
 * while a few return the result of the call they make.
 */
package com.albelix.mfmodules.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.w7_2
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import appointments.BookingSlot
import appointments.ScheduleAction
import com.albelix.aws.repository.CredentialsRepository
import com.albelix.v2.appointments.viewmodel.AppointmentActionState
import com.albelix.v2.appointments.viewmodel.AppointmentBookingViewModel
import com.albelix.v2.appointments.viewmodel.AppointmentScheduleViewModel
import com.albelix.v2.fitness.challengeDetail.ChallengeDetailLoadJob
import com.albelix.v2.fitness.challengeDetail.vm.ChallengeDetailViewModel
import com.albelix.v2.fitness.challenges.vm.ChallengesViewModel
import com.albelix.v2.login.viewmodel.LoginViewModel
import com.albelix.v2.memberShip.ui.MembershipLoadJob
import com.albelix.v2.memberShip.viewmodel.MembershipViewModel
import com.albelix.v2.nps.vm.NpsState
import com.albelix.v2.sessionDetail.viewmodel.SessionDetailsViewModel
import com.albelix.v2.sessionDetail.viewmodel.ShowScheduleButtonAlert
import com.albelix.v2.sessions.model.SessionListItemPresentable
import com.albelix.v2.sessions.viewmodel.SessionsViewModelContract
import com.albelix.v2.sessions.viewmodel.ShowScheduleButtonAlert as SessionsShowScheduleButtonAlert
import h4.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import pushsettings.ClubScopeOption
import sn.p_2
import un.q1_2
import java.io.Closeable
import java.io.IOException

/** Several small actions in one class; [kind] selects which one [invoke] runs on [target] and [argument]. */
class ActionDispatcher(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        // Copying the fields into locals lets each branch cast them and then use the casted names,
        // as in branch 4, where t is used as a NavHostController after the check.
        val k = kind; val t = target; val a = argument
        when (k) {
            0 -> { @Suppress("UNCHECKED_CAST") run { (t as (ClubScopeOption) -> Unit).invoke(a as ClubScopeOption) } }
            1 -> run { (t as AppointmentScheduleViewModel).onScheduleActionClick(a as ScheduleAction) }
            // A null selection does nothing, so the view model only receives a chosen action.
            2 -> { @Suppress("UNCHECKED_CAST") val selectedAction = t as MutableState<ScheduleAction?>; val v = a as AppointmentScheduleViewModel; val value = selectedAction.value; if (value != null) { v.onScheduleActionClick(value) } }
            // Hides the boolean flag and clears the stored value in one step, so the two states
            // stay in step.
            3 -> { @Suppress("UNCHECKED_CAST") run { (t as MutableState<Boolean>).value = false; (a as MutableState<Any?>).value = null } }
            // When there is no previous back stack entry, the supplied fallback runs; otherwise h
            // is called on the controller.
            4 -> { if ((t as NavHostController).previousBackStackEntry == null) { @Suppress("UNCHECKED_CAST") (a as Function0<Any?>).invoke() } else run { t.h() } }
            5 -> run { (t as AppointmentBookingViewModel).onConfirmBookingAction((a as AppointmentActionState).button) }
            6 -> { @Suppress("UNCHECKED_CAST") run { (t as (BookingSlot) -> Unit).invoke(a as BookingSlot) } }
            7 -> run { (t as AppointmentBookingViewModel).onBookButtonClicked(a as BookingSlot) }
            // The dialog state is set to false before the view model is told about the action.
            8 -> { @Suppress("UNCHECKED_CAST") (a as MutableState<Boolean>).value = false; (t as ChallengeDetailViewModel).onDialogAction() }
            // The load runs as a new coroutine in the given scope, so invoke returns without
            // waiting for it.
            9 -> { val scope = t as CoroutineScope; val vm = a as ChallengeDetailViewModel; scope.launch(block = ChallengeDetailLoadJob(vm, null)) }
            10 -> run { (t as ChallengesViewModel).load(a as String) }
            // If the nullable target is present, its call runs first; login only runs when
            // validate(true) returns true.
            11 -> run { val keyboard = t as w7_2?; val vm = a as LoginViewModel; keyboard?.a(); if (vm.validate(true)) vm.login() }
            12 -> { val ownerScope = t as CoroutineScope; val vm = a as MembershipViewModel; ownerScope.launch(block = MembershipLoadJob(vm, null)) }
            // Passes the opposite of the current flag, so a checked state sends false and an
            // unchecked one sends true.
            13 -> run { @Suppress("UNCHECKED_CAST") (t as (Boolean) -> Unit).invoke(!(a as NpsState).isChecked) }
            14 -> run { (t as SessionDetailsViewModel).onConfirmScheduleButtonAction((a as ShowScheduleButtonAlert).button) }
            15 -> run { (t as SessionsViewModelContract).onConfirmScheduleButtonAction((a as SessionsShowScheduleButtonAlert).button) }
            // Builds the route from the item id, so id 42 gives "sessionDetail/42".
            16 -> run { (t as NavController).navigate("sessionDetail/${(a as SessionListItemPresentable).id}") }
            // Steps the counter and wraps it by the array length: with 3 entries, 0 goes to 1,
            // then 2, then back to 0.
            17 -> { val items = t; val fonts = a as Array<Any?>; val state = items as MutableIntState; state.intValue = ((state.intValue + 1) % fonts.size).toInt() }
            // A listener IOException is logged with the connection name, and the stream is then
            // closed with PROTOCOL_ERROR. Any IOException raised by that close is dropped, so the
            // failure does not reach the caller.
            18 -> { val conn = t as Http2Connection; val stream = a as Http2Stream; try { conn.`getListener$okhttp`().onStream(stream) } catch (e: IOException) { Platform.Companion.get().log("Http2Connection.Listener failure for ${conn.`getConnectionName$okhttp`()}", 4, e); try { stream.close(ErrorCode.PROTOCOL_ERROR, e) } catch (ignored: IOException) { } } }
            // Hands the listener the connection and the Settings held in the ref at the moment
            // this runs.
            19 -> run { @Suppress("UNCHECKED_CAST") val payload = a as Ref.ObjectRef<Settings>; (t as Http2Connection).`getListener$okhttp`().onSettings(t, payload.element) }
            20 -> return NavController.a_2.a(t as NavController.a_2, a as b0_2)
            // The outer resource is closed first; the inner one is closed only when its ref is not
            // null.
            21 -> { @Suppress("UNCHECKED_CAST") val outer = t as Ref.ObjectRef<Closeable>; @Suppress("UNCHECKED_CAST") val inner = a as Ref.ObjectRef<po.d_2.c_2?>; yn.h_2.closeQuietly(outer.element); inner.element?.let { yn.h_2.closeQuietly(it) } }
            // Returns whatever saveCredentialsAsync returns, with target as its first string and
            // argument as its second.
            22 -> return run { CredentialsRepository.Companion.getInstance().saveCredentialsAsync(t as String, a as String) }
            23 -> return run { un.f0_2.a(t as un.f0_2, a as String) }
            else -> { val descriptor = a as q1_2; val name = t as String; return sn.u_2.buildSerialDescriptor(name, sn.b0_2.INSTANCE, arrayOf<p_2>(), coil3.request.l_2(descriptor, 20)) }
        }
        // Branches that do not return their own value end here and yield Unit.
        return Unit
    }
}
