/*
 * Wraps the platform AlertDialog.Builder in a fluent builder whose setters return this for
 * chaining. The first button added becomes the positive one and any later one the negative. show
 * builds and displays the dialog and keeps it, so that dismiss can close it later.
 */
package com.albelix.views

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** A confirmation dialog: title, message, an icon, and up to two buttons (the first is the positive one). */
class AlertDialogBuilder(private val context: Context) {
    private val builder = AlertDialog.Builder(context)
    /**
     * Counts the buttons added so far. A third call sets the negative button again and replaces
     * the second button.
     */
    private var buttons = 0
    private var dialog: AlertDialog? = null

    fun setTitleText(title: String?) = apply { builder.setTitle(title) }
    fun setMessageText(message: String?) = apply { builder.setMessage(message) }
    fun setIconRes(@DrawableRes icon: Int) = apply { builder.setIcon(icon) }

    /** The icon's tint; the stock dialog draws its icon as it is. */
    fun setIconColor(@ColorRes color: Int) = this

    fun addButton(text: String, @ColorRes color: Int, listener: DialogInterface.OnClickListener) = apply {
        if (buttons++ == 0) builder.setPositiveButton(text, listener) else builder.setNegativeButton(text, listener)
    }

    fun show() {
        dialog = builder.show()
    }

    fun dismiss() {
        // Does nothing when show was never called.
        dialog?.dismiss()
    }
}
