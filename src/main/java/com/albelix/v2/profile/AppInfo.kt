/*
 * Wraps an Android Context to read string resources and to build a version label for the running
 * app's own package.
 */
package com.albelix.v2.profile

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.albelix.uofgsport.R

class AppInfo (private val context: Context){

    fun getString(resourceId : Int) : String{
        return context.getString(resourceId)
    }

    fun getAppVersionText() : String {
        try {
            val packageInfo: PackageInfo  = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionName : String? = packageInfo.versionName
            val versionCode : Long = packageInfo.longVersionCode
            // Fills the app_version format with the version name, which may be null, and the long
            // version code; an empty string is returned if the package lookup fails.
            return String.format(getString(R.string.app_version),versionName, versionCode)
        } catch (e : PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
    }
}
