/*
 * Shows the outcome of adding a club in a dialog on the UI thread.
 */
package com.albelix.info

import android.app.Activity
import com.albelix.utils.ClubResultDialogRunnable

/** Tells the member, on the screen that added a club, whether adding it worked. */
class AddClubHandler(@JvmField val activity: Activity) {
    fun showResult(success: Boolean) {
        // Passes code 0 for success and 1 for failure.
        activity.runOnUiThread(ClubResultDialogRunnable(this, if (success) 0 else 1))
    }
}
