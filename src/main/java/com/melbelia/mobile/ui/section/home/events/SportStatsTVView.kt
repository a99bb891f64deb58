/*
 * Shows a match's teams, scores and team statistics as a player overlay with a black background.
 * Construction inflates the layout into the view itself, checks that eight child views exist and
 * keeps five of them in a binding. Each call to setOverlayState fills that binding from a Match
 * and rebuilds the statistics list from scratch. Rows come from createStatRow, and zero counts are
 * shown as a dash.
 */
package com.melbelia.mobile.ui.section.home.events

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import app.livechannel.PlayerOverlayView
import viewext.getInflater
import viewlookup.ViewLookup

import com.bumptech.glide.Glide
import com.melbelia.mobile.cablecolor.R

import com.melbelia.mobile.cablecolor.databinding.ViewSportStatsTvBinding as SportStatsTvBinding

import stats.Match

class SportStatsTVView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), PlayerOverlayView<Match> {

    /**
     * Assigned once in init from views found in the inflated layout. The barrier, the scroll view
     * and the stats label are checked for presence but not kept.
     */
    val binding: SportStatsTvBinding

    init {
        // Inflating with this view as the parent attaches the layout's views directly, so the
        // lookups below search this view's own children.
        getInflater().inflate(R.layout.view_sport_stats_tv, this)
        // Builds the exception thrown when a required child is absent, naming it by its full
        // resource name so the missing id is readable.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val awayLogo = ViewLookup.findChildViewById(this, R.id.away_logo) as AppCompatImageView?
            ?: throw missingView(R.id.away_logo)
        val awayName = ViewLookup.findChildViewById(this, R.id.away_name) as TextView?
            ?: throw missingView(R.id.away_name)
        ViewLookup.findChildViewById(this, R.id.barrier) as Barrier?
            ?: throw missingView(R.id.barrier)
        val homeLogo = ViewLookup.findChildViewById(this, R.id.home_logo) as AppCompatImageView?
            ?: throw missingView(R.id.home_logo)
        val homeName = ViewLookup.findChildViewById(this, R.id.home_name) as TextView?
            ?: throw missingView(R.id.home_name)
        ViewLookup.findChildViewById(this, R.id.scrolling) as NestedScrollView?
            ?: throw missingView(R.id.scrolling)
        ViewLookup.findChildViewById(this, R.id.stats) as TextView?
            ?: throw missingView(R.id.stats)
        val statsContainer = ViewLookup.findChildViewById(this, R.id.stats_container) as LinearLayout?
            ?: throw missingView(R.id.stats_container)
        binding = SportStatsTvBinding(awayLogo, awayName, homeLogo, homeName, statsContainer)

        setBackgroundColor(context.getColor(android.R.color.black))
    }

    /**
     * Turns a count into display text, with a dash for zero: 0 gives "-" and 7 gives "7".
     */
    fun formatStat(value: Int): String {
        return if (value == 0) "-" else value.toString()
    }

    /**
     * Can be called again for a new match, because each call replaces the logos and names and
     * removes every old row before adding new ones, so rows never stack up.
     */
    override fun setOverlayState(data: Match) {
        // Set team logos
        Glide.with(binding.homeLogo).load(data.homeTeam.image).into(binding.homeLogo)
        Glide.with(binding.awayLogo).load(data.visitorTeam.image).into(binding.awayLogo)

        // Set team names with scores
        binding.homeName.text = "${data.homeTeam.name} ${data.homeScore}"
        binding.awayName.text = "${data.visitorTeam.name} ${data.visitorScore}"

        // Clear and add stats rows
        binding.statsContainer.removeAllViews()
        binding.statsContainer.apply {
            val homeStats = data.homeTeamStats
            val awayStats = data.visitorTeamStats

            // Possession
            val possessionHome = if (homeStats.possessionRate != 0.0) homeStats.possessionRate.toString() else "-"
            // Possession is a Double, so formatStat does not apply; it is compared with 0.0
            // directly, giving "-" for 0.0 and "55.5" for 55.5.
            val possessionAway = if (awayStats.possessionRate != 0.0) awayStats.possessionRate.toString() else "-"
            // Rows are added in this fixed order, top to bottom, always with the home value before
            // the away value.
            addView(createStatRow(
                possessionHome,
                possessionAway,
                R.string.events_player_stats_possession
            ))

            // Fouls
            addView(createStatRow(
                formatStat(homeStats.fouls),
                formatStat(awayStats.fouls),
                R.string.events_player_stats_fouls
            ))

            // Yellow Cards
            addView(createStatRow(
                formatStat(homeStats.yellowCards),
                formatStat(awayStats.yellowCards),
                R.string.events_player_stats_yellow_cards
            ))

            // Red Cards
            addView(createStatRow(
                formatStat(homeStats.redCards),
                formatStat(awayStats.redCards),
                R.string.events_player_stats_red_cards
            ))

            // Offsides
            addView(createStatRow(
                formatStat(homeStats.offsides),
                formatStat(awayStats.offsides),
                R.string.events_player_stats_offsides
            ))

            // Corners
            addView(createStatRow(
                formatStat(homeStats.cornerKicks),
                formatStat(awayStats.cornerKicks),
                R.string.events_player_stats_corners
            ))

            // Lost
            addView(createStatRow(
                formatStat(homeStats.lost),
                formatStat(awayStats.lost),
                R.string.events_player_stats_lost
            ))

            // Recoveries
            addView(createStatRow(
                formatStat(homeStats.recoveries),
                formatStat(awayStats.recoveries),
                R.string.events_player_stats_recoveries
            ))

            // Shots on Target
            addView(createStatRow(
                formatStat(homeStats.shotsOnGoal),
                formatStat(awayStats.shotsOnGoal),
                R.string.events_player_stats_shots_on_target
            ))

            // Passes
            addView(createStatRow(
                formatStat(homeStats.passes),
                formatStat(awayStats.passes),
                R.string.events_player_stats_passes
            ))
        }
    }

    /**
     * Gives the overlay host this view itself to display.
     */
    override fun getView(): View {
        return this
    }

    /**
     * Creates one row from a string resource label and two values that are already formatted; the
     * caller is the one that adds it to the container.
     */
    fun createStatRow(homeValue: String, awayValue: String, labelResId: Int): StatsRowView {
        return StatsRowView(context).apply {
            setTexts(context.getString(labelResId), homeValue, awayValue)
        }
    }
}
