/*
 * The base activity: subclasses may supply a module, and it opens links in other apps.
 */
package com.albelix.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.albelix.module.Module
import com.albelix.splash.DeepLinkInfo

/** The app's activities: each may show one module, which it reads from its intent. */
open class BaseActivity : ComponentActivity() {
    /**
     * Null unless a subclass overrides it.
     */
    open val module: Module? get() = null

    /** Opens [info]'s link with the app that handles it; a link nothing handles is dropped. */
    fun handleDeepLink(info: DeepLinkInfo, source: SourceInfo?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
        } catch (e: ActivityNotFoundException) {
            // Only the missing-handler case is caught. The source type is logged as null when no
            // source is given.
            android.util.Log.w("BaseActivity", "no app for ${info.url} (source ${source?.type})")
        }
    }
}
