/*
 * Publishes the running Application as a static instance as soon as it is created.
 */
package com.albelix.myfitapplib

import android.app.Application

/** The application; [instance] is the process's one App, for code that has no Context at hand. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set
    }
}
