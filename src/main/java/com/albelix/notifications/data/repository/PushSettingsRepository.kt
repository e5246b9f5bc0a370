package com.albelix.notifications.data.repository

import android.content.Context
import settings.ClubScope

/** Where the push scope is kept: the app's preferences (MYFITAPP_PREFS / settings_push_scope). */
class PushSettingsRepository(context: Context) {
    /** The application context, handed out for reading the preferences and strings. */
    class ContextRef(private val context: Context) {
        fun get(): Context = context
    }

    private val context = ContextRef(context.applicationContext)

    fun contextRef(): ContextRef = context

    fun save(scope: ClubScope) {
        context.get().getSharedPreferences("MYFITAPP_PREFS", Context.MODE_PRIVATE)
            .edit().putString("settings_push_scope", scope.value).apply()
    }
}
