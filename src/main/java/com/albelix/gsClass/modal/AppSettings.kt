/*
 * Reads colours from the shared theme and preferences from the 'app_settings' file, through one
 * AppSettings instance.
 */
package com.albelix.gsClass.modal

import android.content.Context
import android.content.SharedPreferences
import apptheme.ThemeProvider
import com.albelix.myfitapplib.App

/** The app's settings as screens read them: its colours (ARGB) and its stored preferences. */
class AppSettings private constructor() {
    /**
     * Read from the theme on every access, not cached.
     */
    val primaryColor: Int get() = ThemeProvider.theme.primary.argb()

    /** The accent of call-to-action buttons. */
    fun getAccentColor(): Int = ThemeProvider.theme.primary.highlightColor

    /** Stored settings, e.g. "accentContrastColor" (the text colour on the accent). */
    fun getPreferences(): SharedPreferences = App.instance.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    companion object {
        // get and getInstance both return this one instance.
        private val settings = AppSettings()

        @JvmStatic
        fun get(): AppSettings = settings

        @JvmStatic
        fun getInstance(): AppSettings = settings
    }
}
