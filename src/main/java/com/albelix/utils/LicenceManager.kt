/*
 * Posts licence requests to the server on a new background thread and hands the outcome back on
 * the main thread. checkLicence and processGrantAction each build a small JSON body and go through
 * call, which turns a thrown ApiError into the value passed to the completion. One shared instance
 * comes from getInstance.
 */
package com.albelix.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import api.ApiRequest
import errors.ApiError
import org.json.JSONObject

/** Told the outcome of a licence check. */
interface LicenceCheckListener {
    fun onGranted()
    fun onLicenseGrantAction(url: String)
    fun onCheckFailed()
    fun onError(title: String?, message: String?)
}

/**
 * Asks the licence server whether the member holds a licence, or to process a grant. The answer comes
 * back on the main thread: a refusal reaches [LicenceCheckListener.onError] and
 * [LicenceCheckListener.onCheckFailed], and the callback gets the message to show (null when granted).
 */
class LicenceManager private constructor() {

    fun checkLicence(activity: Activity, licence: String, featureName: String?, listener: LicenceCheckListener?, callback: (String?) -> Unit) {
        val body = JSONObject().put("licence", licence).put("feature", featureName)
        // The listener is told before the callback runs, and on a refusal onError comes before
        // onCheckFailed.
        call("/api/licence/check", body) { error ->
            if (error == null) listener?.onGranted() else {
                listener?.onError(error.title, error.description)
                listener?.onCheckFailed()
            }
            callback(error?.description)
        }
    }

    fun processGrantAction(activity: Activity, grantAction: GrantAction, callback: () -> Unit) {
        call("/api/licence/grant", JSONObject().put("token", grantAction.token)) { callback() }
    }

    private fun call(url: String, body: JSONObject, done: (ApiError?) -> Unit) {
        // The Handler is bound to the main looper, so done runs on the main thread whichever
        // thread called.
        val main = Handler(Looper.getMainLooper())
        Thread {
            val request = object : ApiRequest(url, "POST") {
                override val bodyText = body.toString()
            }
            // A send that returns yields null, and only an ApiError becomes the value given to
            // done.
            val error = try {
                request.send(); null
            } catch (e: ApiError) {
                e
            }
            main.post { done(error) }
        }.start()
    }

    companion object {
        private val instance = LicenceManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
