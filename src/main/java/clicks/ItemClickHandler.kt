/*
 * Handles a tap in the profile switch sheet: it selects the tapped profile and then closes the
 * sheet.
 */
package clicks

import app.profile.sheet.ProfileAdapter
import app.profile.sheet.ProfileSwitchBottomSheet

/** A tapped profile of the switch sheet ([kind] 27, the only kind): it is selected, and the sheet closes. */
class ItemClickHandler(private val sheet: ProfileSwitchBottomSheet, private val kind: Int) : ProfileAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // selectionChanged is only ever set to true here, so one real change stays recorded until
        // the sheet reads it. The sheet closes even when the tapped profile was already selected.
        if (sheet.adapter.select(position)) sheet.selectionChanged = true
        sheet.dismiss()
    }
}
