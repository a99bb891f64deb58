/*
 * Shows match results as one-letter badges in a RecyclerView. onCreateViewHolder inflates the item
 * layout, whose root must be a TextView, and wraps it in a binding. onBindViewHolder maps each
 * result to a label, background and text color. The list is set at construction and never changes
 * here.
 */
package matches

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.getInflater
import com.melbelia.mobile.cablecolor.databinding.ViewMatchResultItemBinding as ItemBinding
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.home.events.MatchResult

class MatchResultAdapter(items: List<MatchResult>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val matchResults: List<MatchResult> = items

    override fun getItemCount(): Int {
        return matchResults.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MatchResultViewHolder.
        val viewHolder = holder as MatchResultViewHolder
        val matchResult = matchResults[position]
        with(viewHolder.binding.root) {
            // This when has no else branch, so it must cover every MatchResult value and yields
            // exactly one label, background and color triple for each.
            val (stringId, backgroundId, textColorId) = when (matchResult) {
                MatchResult.WON -> Triple(
                    R.string.events_match_detail_match_won,
                    R.drawable.match_won_count_background_small,
                    R.color.match_won
                )

                MatchResult.DRAWN -> Triple(
                    R.string.events_match_detail_match_draw,
                    R.drawable.match_draw_count_background_small,
                    R.color.match_draw
                )

                MatchResult.LOST -> Triple(
                    R.string.events_match_detail_match_lost,
                    R.drawable.match_lost_count_background_small,
                    R.color.match_lost
                )
            }
            // Only the first character is shown, so a label such as "Won" would appear as "W".
            text = context.getString(stringId).take(1)
            setBackgroundResource(backgroundId)
            setTextColor(context.getColor(textColorId))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself; the root is
        // cast to TextView below.
        val view = parent.getInflater().inflate(R.layout.view_match_result_item, parent, false)
            ?: throw NullPointerException("rootView")
        return MatchResultViewHolder(
            ItemBinding(view as TextView),
        )
    }

    inner class MatchResultViewHolder(val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
