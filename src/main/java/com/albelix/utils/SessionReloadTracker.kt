/*
 * Keeps one flag on a single shared instance that any caller may set or read.
 */
package com.albelix.utils

/** Whether the sessions still owe a reload that no screen has taken up yet. */
class SessionReloadTracker {
    @JvmField
    var pendingReload = false

    companion object {
        @JvmField
        val shared = SessionReloadTracker()
    }
}
