package com.albelix.notifications.data.repository

import android.content.Context
import com.albelix.uofgsport.R
import settings.ClubScope
import settings.ClubScopeOption
import settings.PushScopeSettings

class PushScopeSettingsLoader(
    private val repository: PushSettingsRepository
) {
    fun load(): PushScopeSettings {
        // Reads the stored push scope. When the key has never been written, "defaultClubOnly" is
        // used as the current value; with no context, fromValue(null) gives the selected club.
        val current = repository.contextRef().get()
            ?.getSharedPreferences("MYFITAPP_PREFS", Context.MODE_PRIVATE)
            ?.getString("settings_push_scope", "defaultClubOnly")

        // Labels are null when the context reference no longer yields a context.
        val options = listOf(
            ClubScopeOption(
                label = repository.contextRef().get()?.getString(R.string.SET_PUSH_SCOPE_ALLCLUBS),
                value = ClubScope.ALL_CLUB
            ),
            ClubScopeOption(
                label = repository.contextRef().get()?.getString(R.string.SET_PUSH_SCOPE_DEFAULTCLUBONLY),
                value = ClubScope.SELECTED_CLUB
            )
        )

        return PushScopeSettings(
            currentScope = ClubScope.fromValue(current),
            options = options
        )
    }
}
