/*
 * Holds process-wide mutable flags on one instance, created when the companion is first used.
 */
package com.albelix.utils

/** App-wide flags. */
class AppUtils private constructor() {
    /** Set when a session changed, so lists shown later load afresh. */
    var refreshSessions = false

    companion object {
        val instance = AppUtils()
    }
}
