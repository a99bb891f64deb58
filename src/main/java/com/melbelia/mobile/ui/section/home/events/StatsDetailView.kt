/*
 * Shows one team's statistics card: logo, name, labelled stat rows and a summary of its last ten
 * results. Init inflates the layout, sets the static labels and prepares a ten-column grid.
 * setStats then fills every value from a Stats object and can be called again to refresh the card.
 * The win, draw and loss counts come from the same ten results the grid shows.
 */
package com.melbelia.mobile.ui.section.home.events

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.view.ext.getInflater
import com.bumptech.glide.Glide
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.StatRowBinding
import com.melbelia.mobile.cablecolor.databinding.ViewStatsDetailBinding as StatsDetailBinding
import decoration.ItemSpacingDecoration
import matches.MatchResultAdapter
import matches.Stats
import viewutil.ViewUtils

@SuppressLint("SetTextI18n")
class StatsDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * In these rows primary holds the label and secondary the value, the reverse of the won, draw
     * and lost rows, where primary holds the count.
     */
    private fun setStatRow(
        stateRowBinding: StatRowBinding,
        text: String,
        @StringRes primary: Int
    ) {
        stateRowBinding.primary.setText(primary)
        stateRowBinding.secondary.text = text
    }

    val binding: StatsDetailBinding

    init {
        // The layout is inflated without attaching and then added by hand, so the binding is built
        // from the inflated root, which becomes a child of this view.
        with(getInflater().inflate(R.layout.view_stats_detail, this, false)) {
            addView(this)
            binding = StatsDetailBinding.bind(this)
        }

        binding.last10Matches.text = context.getString(R.string.events_match_detail_last_10_matches_single_line)
        binding.competition.text = "LaLiga 2021/2022"

        binding.matchesWon.primary.setBackgroundResource(R.drawable.match_won_count_background)
        binding.matchesWon.secondary.setText(R.string.events_match_detail_match_won)

        binding.matchesDraw.primary.setBackgroundResource(R.drawable.match_draw_count_background)
        binding.matchesDraw.secondary.setText(R.string.events_match_detail_match_draw)

        binding.matchesLost.primary.setBackgroundResource(R.drawable.match_lost_count_background)
        binding.matchesLost.secondary.setText(R.string.events_match_detail_match_lost)

        // Ten spans match take(10) in setStats, so up to ten results fit in one row.
        binding.last10MatchesList.layoutManager = GridLayoutManager(context, 10)

        ViewUtils.clearItemDecorations(binding.last10MatchesList)
        // Converts 8 dp to pixels with the system density and truncates: at density 2.75 this is
        // 22 px, and at 1.33 it is 10.64, giving 10 px.
        val spacingPx = (8 * Resources.getSystem().displayMetrics.density).toInt()
        binding.last10MatchesList.addItemDecoration(
            ItemSpacingDecoration(spacingPx)
        )
    }

    fun setStats(stats: Stats) {
        with(binding) {

            Glide.with(teamLogo)
                .load(stats.logo)
                .into(teamLogo)
            teamName.text = stats.name
            setStatRow(position, "${stats.position}º", R.string.events_match_detail_position)
            setStatRow(gamesPlayed, "${stats.played}", R.string.events_match_detail_games_played)
            setStatRow(goalsScored, "${stats.goals}", R.string.events_match_detail_goals_scored)
            setStatRow(goalsAgainst, "${stats.goalsAgainst}", R.string.events_match_detail_goals_conceded)
            setStatRow(possession, "${stats.possession}", R.string.events_match_detail_possession)

            // Takes the first ten entries in list order; a shorter list is used whole, and an
            // empty one gives counts of 0.
            val last10 = stats.lastResults.take(10)

            // Each filter matches a different value, so no result is counted twice: WON, WON,
            // DRAWN, LOST gives 2, 1 and 1.
            val won = last10.filter { it == MatchResult.WON }
            matchesWon.primary.text = won.size.toString()

            val draw = last10.filter { it == MatchResult.DRAWN }
            matchesDraw.primary.text = draw.size.toString()

            val lost = last10.filter { it == MatchResult.LOST }
            matchesLost.primary.text = lost.size.toString()

            // Each call sets a new adapter, which replaces the previous results.
            last10MatchesList.adapter = MatchResultAdapter(last10)
        }
    }
}
