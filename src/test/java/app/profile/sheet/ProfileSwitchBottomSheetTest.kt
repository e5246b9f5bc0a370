/*
 * Checks under Robolectric that the profile sheet tells its host whether the chosen profile
 * differs from the one in use. It also checks that tapping a row closes the sheet.
 */
package app.profile.sheet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.albelix.uofgsport.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The test host. The sheet reports through the activity's ProfileSwitchListener, and each report
 * is recorded in order.
 */
class SheetHost : FragmentActivity(), ProfileSwitchListener {
    val dismissals = mutableListOf<Boolean>()
    override fun onSheetDismissed(selectionChanged: Boolean) {
        dismissals += selectionChanged
    }
}

@RunWith(RobolectricTestRunner::class)
class ProfileSwitchBottomSheetTest {

    /** Shows the sheet with two profiles, the first in use, taps row [row] and says what the host was told. */
    private fun tap(row: Int): List<Boolean> {
        val host = Robolectric.buildActivity(SheetHost::class.java).setup().get()
        val sheet = ProfileSwitchBottomSheet(arrayListOf(Profile("a", "Alex", true), Profile("b", "Sam (child)", false)))
        sheet.show(host.supportFragmentManager, "profiles")
        // Runs pending main-looper work so the fragment is created and its view exists before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bookForOtherRecyclerView)!!
        // Forcing a measure and layout creates the row view holders; without them,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Lets the dismissal triggered by the click run before the test checks that the sheet is
        // leaving.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        return host.dismissals
    }

    @Test
    fun choosingAnotherProfileReportsAChange() {
        assertEquals(listOf(true), tap(1))
    }

    @Test
    fun choosingTheProfileInUseReportsNoChange() {
        assertEquals(listOf(false), tap(0))
    }
}
