/*
 * Shows track rows from a public list that callers fill. Each row is a TextView built in code,
 * coloured by the track's selected flag and wired to the click callback on every bind.
 */
package tracks

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.diffing.PrimaryColorHelper
import androidx.recyclerview.widget.RecyclerView
import app.livechannel.Track

/**
 * One row per audio or subtitle track; the selected one is drawn in the primary colour. A click
 * passes the track on.
 */
class TrackAdapter(
    private val primaryColorHelper: PrimaryColorHelper,
    private val onItemClick: (Track) -> Unit,
    private val isAudio: Boolean
) : RecyclerView.Adapter<TrackAdapter.TrackViewHolder>() {

    /**
     * Nothing in this class notifies the adapter when this list changes.
     */
    val items = ArrayList<Track>()

    /**
     * Must run before the adapter is attached, since RecyclerView rejects switching stable ids
     * once observers are registered.
     */
    fun setup() {
        setHasStableIds(true)
    }

    /**
     * The stable id is the track id's hashCode widened to Long, so a row keeps its id while its
     * track id stays the same.
     */
    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder =
        TrackViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            isFocusable = true
            isClickable = true
        })

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = items[position]
        holder.text.text = track.text
        holder.text.setTextColor(if (track.selected) primaryColorHelper.primaryColor else Color.WHITE)
        // Set again on every bind so that a recycled row reports the track now bound to it.
        holder.text.setOnClickListener {
            onItemClick(track)
        }
    }

    class TrackViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
