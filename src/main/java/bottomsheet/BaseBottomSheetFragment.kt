/*
 * Base for dialogs shown at the bottom of the screen; subclasses supply the content view and read
 * it back through rootView.
 */
package bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment

/** A sheet over the bottom of its host: a dialog fragment whose content view is [rootView] once started. */
open class BaseBottomSheetFragment : DialogFragment() {
    /**
     * rootView stays null until onStart runs.
     */
    @JvmField
    protected var rootView: View? = null

    /** The activity the sheet is shown in. */
    fun getHostContext(): Context = requireContext()

    /**
     * A plain Dialog whose window is pinned to the bottom edge.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply { window?.setGravity(Gravity.BOTTOM) }

    override fun onStart() {
        super.onStart()
        // requireView throws IllegalStateException if the fragment created no view, so subclasses
        // must return one from onCreateView.
        rootView = requireView()
    }
}
