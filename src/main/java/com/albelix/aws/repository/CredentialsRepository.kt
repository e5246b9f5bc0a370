/*
 * Writes the member's user name and password to a private preferences file on a background
 * coroutine, through one repository instance created on first request.
 */
package com.albelix.aws.repository

import android.content.Context
import com.albelix.myfitapplib.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Keeps the member's sign-in on the device, so the app can sign in again. */
class CredentialsRepository private constructor(private val context: Context) {

    /** Stores [user] and [password] in the background. */
    fun saveCredentialsAsync(user: String, password: String): Job = CoroutineScope(Dispatchers.IO).launch {
        // commit writes synchronously, so it runs on the IO dispatcher; the returned Job lets a
        // caller wait for the write.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("user", user).putString("password", password).commit()
    }

    companion object {
        /**
         * Public, so other code can open the same preferences file.
         */
        const val PREFS = "credentials"
        private var instance: CredentialsRepository? = null

        /**
         * The instance is created on the first call, from the application context, and reused
         * afterwards.
         */
        fun getInstance(): CredentialsRepository = instance ?: CredentialsRepository(App.instance).also { instance = it }
    }
}
