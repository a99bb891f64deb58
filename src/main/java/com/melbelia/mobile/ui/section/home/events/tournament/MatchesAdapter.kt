/*
 * Shows tournament matches in a RecyclerView using two layouts: unfinished matches get the
 * upcoming-match holder with date and team logos, and finished ones get the previous-match holder
 * with cover image and score. getItemViewType picks the layout for each match. onCreateViewHolder
 * inflates the matching binding and tints it through primaryColorHelper. onBindViewHolder hands
 * the match to the holder's bind and wires the click callback. The backing list changes only
 * through updateItems, which dispatches a DiffUtil result before replacing the contents.
 */
package com.melbelia.mobile.ui.section.home.events.tournament

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melbelia.common.domain.model.events.Match
import com.melbelia.mobile.cablecolor.databinding.EventNextMatchItemBinding
import com.melbelia.mobile.cablecolor.databinding.EventPreviousMatchItemBinding
import app.view.ext.getInflater
import androidx.diffing.ItemDiffCallback
import androidx.diffing.PrimaryColorHelper
import java.security.InvalidParameterException

class MatchesAdapter(
        private val primaryColorHelper: PrimaryColorHelper,
        private val onItemClick: (match: Match) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every position lookup reads this list; updateItems mutates this same instance rather than
     * assigning a new one.
     */
    private val items = ArrayList<Match>()
    private val expandHeight = false

    override fun getItemViewType(position: Int): Int {
        // Matches that are not finished yet use the upcoming-match layout
        val isMatchSoon = !items[position].finished
        return if (isMatchSoon) MatchViewHolder.ITEM_TYPE_NEXT else MatchViewHolder.ITEM_TYPE_PREVIOUS
    }

    /**
     * The id is derived from the match's hashCode, so equal matches report equal ids.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType comes from getItemViewType, so only the two MatchViewHolder constants are expected
     * here; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            MatchViewHolder.ITEM_TYPE_PREVIOUS -> {
                val binding = EventPreviousMatchItemBinding.inflate(parent.getInflater(), parent, false)

                // The tint is applied once at inflation rather than per bind, so recycled holders
                // keep it.
                primaryColorHelper.applyTo(binding.root)
                if (expandHeight) binding.container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                return PreviousMatchViewHolder(binding)
            }
            MatchViewHolder.ITEM_TYPE_NEXT -> {
                val binding = EventNextMatchItemBinding.inflate(parent.getInflater(), parent, false)

                primaryColorHelper.applyTo(binding.root)
                if (expandHeight) binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)

                return NextMatchViewHolder(binding)
            }
            else -> {
                throw InvalidParameterException("viewType must one of ITEM_TYPE_PREVIOUS or ITEM_TYPE_NEXT")
            }
        }
    }

    /**
     * The cast holds because every holder created by onCreateViewHolder extends MatchViewHolder.
     * The listener is reset on each bind, so a recycled view reports the match it now shows, not
     * an earlier one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as MatchViewHolder).bind(item)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    fun updateItems(newItems: List<Match>) {
        // oldItems aliases items, so the diff compares against the current contents before clear
        // and addAll overwrite them in place; addAll copies the element references, so later
        // changes to the caller's list do not reach the adapter.
        val oldItems = items
        val diffCallback = ItemDiffCallback(oldItems, newItems) { this }
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        oldItems.clear()
        oldItems.addAll(newItems)
    }

    class PreviousMatchViewHolder(private val binding: EventPreviousMatchItemBinding) : MatchViewHolder(binding.root) {
        init {
            // Clips the cover image and gradient to their view outlines, so shaped backgrounds
            // also cut the drawn content.
            binding.coverImage.clipToOutline = true

            binding.gradient.clipToOutline = true
        }

        @SuppressLint("SetTextI18n")
        override fun bind(match: Match) {
            binding.title.text = "${match.homeTeam.name} · ${match.awayTeam.name}"
            match.image?.let {
                Glide.with(binding.container)
                        .load(it)
                        .centerCrop()
                        .into(binding.coverImage)
            } ?: run {
                // With no cover image, the pending Glide load is cancelled and the drawable
                // removed, so a recycled holder does not keep the previous match's picture.
                Glide.with(binding.container).clear(binding.coverImage)
                binding.coverImage.setImageDrawable(null)
            }
            // The score appears only when both sides are known; for example, homeScore 2 with
            // awayScore null leaves the text empty.
            binding.score.text = if (match.homeScore == null || match.awayScore == null) null else "${match.homeScore} · ${match.awayScore}"
        }
    }
    class NextMatchViewHolder(private val binding: EventNextMatchItemBinding) : MatchViewHolder(binding.root) {
        init {
            binding.gradient.clipToOutline = true
        }

        @SuppressLint("SetTextI18n")
        override fun bind(match: Match) {
            binding.date.text = match.date
            binding.title.text = "${match.homeTeam.name} · ${match.awayTeam.name}"
            binding.matchType.text = "Masculino"

            // Logos load on every bind; Glide's into replaces any earlier request on the same
            // view.
            Glide.with(binding.localTeamLogo)
                .load(match.homeTeam.image)
                .into(binding.localTeamLogo)

            Glide.with(binding.awayTeamLogo)
                .load(match.awayTeam.image)
                .into(binding.awayTeamLogo)
        }
    }
    /**
     * The ITEM_TYPE constants are the values returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    abstract class MatchViewHolder(binding: ConstraintLayout) : RecyclerView.ViewHolder(binding) {
        companion object {
            const val ITEM_TYPE_PREVIOUS = 0
            const val ITEM_TYPE_NEXT = 1
        }

        abstract fun bind(match: Match)
    }


}
