/*
 * Sets only the bottom edge of each row's offset, so rows are spaced vertically and nothing is
 * added at the sides.
 */
package com.albelix.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels under every item of a list. */
class SpaceItemDecoration(private val space: Int = 16) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
