/*
 * When the dialog shows, its window is widened to the full width and its height wraps its content.
 */
package listeners

import android.content.DialogInterface
import android.view.ViewGroup
import android.app.Dialog

/** Once a sheet's dialog shows, it spans the width of the screen ([kind] 5, the only kind). */
class DialogShowListener(private val kind: Int) : DialogInterface.OnShowListener {
    /**
     * The dialog must be a Dialog, or the cast throws. A missing window leaves the size unchanged.
     */
    override fun onShow(dialog: DialogInterface) {
        (dialog as Dialog).window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
