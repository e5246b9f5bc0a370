/*
 * Logs errors as warnings, writing "forced logout" when no title is given.
 */
package com.albelix.utils

import android.util.Log

/** Records basket and session errors, and forced logouts (reported without a title or message). */
object CartErrorTracker {
    fun report(title: String?, message: String?) {
        Log.w("CartErrorTracker", "${title ?: "forced logout"}: ${message.orEmpty()}")
    }
}
