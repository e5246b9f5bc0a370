package com.albelix.gsClass.modal

import apptheme.ThemeProvider

/** The app's settings as screens read them: its primary colour (ARGB). */
class AppSettings private constructor() {
    val primaryColor: Int get() = ThemeProvider.theme.primary.argb()

    companion object {
        private val settings = AppSettings()

        @JvmStatic
        fun get(): AppSettings = settings
    }
}
