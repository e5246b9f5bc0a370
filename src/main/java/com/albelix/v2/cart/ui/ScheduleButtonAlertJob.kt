/*
 * Shows a yes and cancel confirmation dialog for the pending schedule alert, using the alert's own
 * title and message, and wires the two buttons to the view model through CartViewModelAction with
 * codes 3 and 4. Nothing is shown without an alert value or an activity, or while the activity is
 * finishing.
 */
package com.albelix.v2.cart.ui

import android.app.Activity

import androidx.compose.runtime.State

import com.albelix.uofgsport.R
import com.albelix.v2.cart.actions.ScheduleAlert
import com.albelix.v2.cart.viewmodel.CartViewModelContract
import com.albelix.views.AlertDialogBuilder
import com.albelix.mfClass.DialogClickListener

internal suspend fun ScheduleButtonAlertJob(
    activity: Activity?,
    scheduleButtonAlert: State<ScheduleAlert?>,
    vm: CartViewModelContract
) {
    val action = scheduleButtonAlert.value ?: return
    val activitySafe = activity ?: return
    activitySafe.takeUnless { it.isFinishing }?.let {
        val onYesCartAction = CartViewModelAction(vm, 3)
        val onNoCartAction = CartViewModelAction(vm, 4)
        it.takeUnless { it.isFinishing }?.let {
            val builder = AlertDialogBuilder(it)
            builder.setTitleText(action.title)
            builder.setMessageText(action.message)
            builder.setIconRes(R.drawable.ic_touch_app_black_18dp)
            builder.setIconColor(R.color.subtext_grey)
            // Each button gets its own DialogClickListener holding the builder and the action for
            // that choice, and the yes button is added first.
            val yesClick = DialogClickListener(26, builder, onYesCartAction, false)
            builder.addButton(it.getString(R.string.mf_cancel_button_areyousure_yes),
                R.color.android_book_yes_color, yesClick )
            val noClick = DialogClickListener(27, builder, onNoCartAction, false)
            builder.addButton(it.getString(R.string.mf_cancel_button_areyousure_cancel),
                R.color.pdlg_color_gray,noClick)
            builder.show()
        }
    }
}
