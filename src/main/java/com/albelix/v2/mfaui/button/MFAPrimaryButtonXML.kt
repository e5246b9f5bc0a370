/*
 * Sets the button's background from a drawable resource tinted with the accent colour held in
 * AppSettings. Its text colour comes from the stored "accentContrastColor" preference, with a
 * string resource used when that value is absent or does not parse.
 */
package com.albelix.v2.mfaui.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.albelix.gsClass.modal.AppSettings
import com.albelix.myfitapplib.App
import com.albelix.uofgsport.R
import widget.BaseButton

class MFAPrimaryButtonXML @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) :
    BaseButton(context, attrs, defStyleAttr) {
    init {
        // The background is mutated before tinting so that setColor changes only this button's
        // drawable and not others sharing the same resource.
        setBackgroundResource(R.drawable.bg_primary_button)
        (background.mutate() as? GradientDrawable)?.setColor(AppSettings.getInstance().getAccentColor())

        val resources = App.instance
        val defaultContrastColor = resources.getString(R.string.accentContrastColor)
        val textColor =  try {
            Color.parseColor(
                AppSettings.getInstance().getPreferences()
                    .getString("accentContrastColor", defaultContrastColor)
            )
        } catch (e: Exception) {
            Color.parseColor(defaultContrastColor)
        }
        setTextColor(textColor)

        // This runs after setTextColor, so any text colour defined in this style replaces the one
        // set above.
        setTextAppearance(R.style.MFA_Copy02_Bold)
        this.isAllCaps = false
    }
}
