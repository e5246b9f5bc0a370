/*
 * Checks two small UI pieces under Robolectric. MFAPrimaryButtonXML takes its background and text
 * colours from AppSettings when it is built. AddClubHandler titles its result dialog according to
 * whether adding the club succeeded.
 */
package com.albelix.views

import android.app.AlertDialog
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.albelix.gsClass.modal.AppSettings
import com.albelix.info.AddClubHandler
import com.albelix.v2.login.ui.MagicLineLoginActivity
import com.albelix.v2.mfaui.button.MFAPrimaryButtonXML
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SmallPiecesTest {

    @Test
    fun primaryButtonTakesTheAccentAndItsContrastText() {
        val button = MFAPrimaryButtonXML(ApplicationProvider.getApplicationContext())
        assertEquals(AppSettings.getInstance().getAccentColor(), (button.background as GradientDrawable).color!!.defaultColor)
        // With no accentContrastColor stored, the text takes the fixed colour 0xFF1A1A1A.
        assertEquals(0xFF1A1A1A.toInt(), button.currentTextColor)
        // commit() writes synchronously, so the next button built reads the new value; the button
        // made earlier is not checked again.
        AppSettings.getInstance().getPreferences().edit().putString("accentContrastColor", "#FFFFFF").commit()
        assertEquals(0xFFFFFFFF.toInt(), MFAPrimaryButtonXML(ApplicationProvider.getApplicationContext()).currentTextColor)
        // A value that does not parse as a colour falls back to the same fixed colour.
        AppSettings.getInstance().getPreferences().edit().putString("accentContrastColor", "not a colour").commit()
        assertEquals(0xFF1A1A1A.toInt(), MFAPrimaryButtonXML(ApplicationProvider.getApplicationContext()).currentTextColor)
    }

    @Test
    fun addingAClubTellsWhetherItWorked() {
        // A real activity hosts the dialogs that AddClubHandler shows.
        val activity = Robolectric.buildActivity(MagicLineLoginActivity::class.java).setup().get()
        AddClubHandler(activity).showResult(true)
        // Running the main looper's queue lets the dialog be shown before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Club added", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).title)
        AddClubHandler(activity).showResult(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Club not added", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).title)
    }
}
