/*
 * Saves the member's push scope to private shared preferences and holds the application context
 * only weakly.
 */
package com.albelix.notifications.data.repository

import android.content.Context
import settings.ClubScope
import java.lang.ref.WeakReference

/** Where the push scope is kept: the app's preferences (MYFITAPP_PREFS / settings_push_scope). */
class PushSettingsRepository(context: Context) {
    /** The application context, handed out for reading the preferences and strings. */
    private val context = WeakReference(context.applicationContext)

    fun contextRef(): WeakReference<Context> = context

    fun save(scope: ClubScope) {
        // If the context has been collected, the save is silently skipped. apply writes to disk in
        // the background.
        context.get()?.getSharedPreferences("MYFITAPP_PREFS", Context.MODE_PRIVATE)
            ?.edit()?.putString("settings_push_scope", scope.value)?.apply()
    }
}
