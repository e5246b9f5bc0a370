/*
 * Shows profiles in a RecyclerView of plain TextViews built in code, with the selected one in
 * bold. setData takes the list, and a tap reaches the OnItemClickListener with the row's current
 * position. select moves the single selected flag by changing the Profile objects themselves, so
 * any list holding the same objects sees the change.
 */
package app.profile.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A member profile the app can book for; [selected] marks the one in use. */
data class Profile(val id: String, val name: String, var selected: Boolean)

/** Told when the member taps a profile. */
interface ProfileSwitchListener {
    /** The sheet closed; [selectionChanged] says whether another profile was chosen. */
    fun onSheetDismissed(selectionChanged: Boolean)
}

/** The profiles of the switch sheet, one row each, the selected one in bold. */
class ProfileAdapter(private val context: Context, private val sheet: ProfileSwitchBottomSheet) : RecyclerView.Adapter<ProfileAdapter.Row>() {
    /**
     * A fun interface, so a Kotlin lambda can serve as the click listener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    private var profiles: List<Profile> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setData(data: List<*>) {
        // Entries that are not Profile are dropped, and the whole list is redrawn.
        profiles = data.filterIsInstance<Profile>()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Marks the profile at [position] as the one in use; returns whether that changed the choice. */
    fun select(position: Int): Boolean {
        // changed is true only if the tapped profile was not already selected. With A selected and
        // B not, select(1) returns true and leaves only B selected; select(0) returns false.
        val changed = !profiles[position].selected
        // Every other flag is cleared, so at most one profile stays selected.
        profiles.forEachIndexed { i, p -> p.selected = i == position }
        notifyDataSetChanged()
        return changed
    }

    override fun getItemCount() = profiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(context).apply {
        // Padding is given in pixels, not dp.
        setPadding(48, 32, 48, 32)
        setTextColor(Color.BLACK)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val profile = profiles[position]
        holder.text.text = profile.name
        holder.text.typeface = if (profile.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The position is read at tap time rather than bind time, so it stays correct after rows
        // move.
        holder.text.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }
}
