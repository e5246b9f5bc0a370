/*
 * The sessions screen's states: idle before loading, empty, loaded with days, or failed with the
 * error. No state here overrides alas, so it is always null.
 */
package state

import com.albelix.v2.sessions.model.SessionCalendarDataModel

/** The sessions screen's load state. */
sealed class SessionState {
    /** The screen's look from the server (SPA sheet palette); none is sent, so the defaults apply. */
    open val alas: Alas? get() = null
}

class Alas(val colorPalette: String?)

object SessionStateIdle : SessionState()
object SessionStateEmpty : SessionState()
data class SessionStateLoaded(val days: List<SessionCalendarDataModel>) : SessionState()
data class SessionStateError(val error: Throwable) : SessionState()
