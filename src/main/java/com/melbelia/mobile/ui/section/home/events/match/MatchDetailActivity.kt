/*
 * Shows the details of one match. It reads a Match parcelable under the key "match" from the
 * launching intent and passes it to the view model through Koin. Each of the view model's live
 * values is then bound to a part of the layout: the title, the two header variants, the team
 * stats, the cover image and a horizontal list of more matches. Tapping a match in that list opens
 * another instance of this screen. The reader and writer of the "match" extra must therefore use
 * the same key.
 */
package com.melbelia.mobile.ui.section.home.events.match

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.melbelia.common.domain.model.events.Match
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.base.BaseActivity
import com.melbelia.mobile.ui.section.home.events.MatchResult
import com.melbelia.mobile.ui.section.home.events.tournament.MatchesAdapter
import com.melbelia.mobile.cablecolor.databinding.ActivityMatchDetailBinding
import matches.Stats
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import androidx.diffing.PrimaryColorHelper
import viewutil.addScrollListener

class MatchDetailActivity : BaseActivity() {

    private val repository: PrimaryColorHelper by inject<PrimaryColorHelper>()
    /**
     * Resolved lazily with the extracted Match as its parameter. API 33 and later use the typed
     * getParcelableExtra; older versions use the untyped call with a safe cast. A missing or
     * wrong-typed extra gives null on either path.
     */
    private val viewModel: MatchDetailViewModel by inject {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("match", Match::class.java)
            else
                intent.getParcelableExtra<Parcelable>("match") as? Match
        )
    }
    private val binding by lazy {
        ActivityMatchDetailBinding.inflate(layoutInflater)
    }
    private val matchesAdapter by lazy {
        // Each click starts a new detail screen on top of this one, carrying the clicked match
        // under the same "match" key that viewModel reads.
        MatchesAdapter(repository) {
            startActivity(Intent(
                this,
                MatchDetailActivity::class.java
            ).apply { putExtra("match", it) })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_match_detail_activity)
        setContentView(binding.root)

        binding.apply {
            // The play button closes this screen.
            play.setOnClickListener { finish() }

            moreMatches.apply {
                adapter = matchesAdapter
                // The margin is read once and set as the right offset of every item in the list.
                val margin = context.resources.getDimensionPixelSize(R.dimen.dimen_1)
                addScrollListener { outRect, _, _ ->
                    outRect.right = margin
                }
            }
        }

        viewModel.apply {
            matchTitle.observe(this@MatchDetailActivity) {
                // A null title falls back to the string resource.
                binding.title.text = it ?: getString(R.string.events_next_match_detail_title)
            }
            isLive.observe(this@MatchDetailActivity) {
                binding.apply {
                    // The two headers are toggled from the same flag, so exactly one is visible.
                    // The play button and the availability text appear only with the
                    // previous-match header, which holds the scores.
                    layoutNextMatchHeader.root.isVisible = !it
                    layoutPreviousMatchHeader.root.isVisible = it
                    play.isVisible = it
                    availableTime.isVisible = it
                }
            }
            homeScore.observe(this@MatchDetailActivity) {
                binding.layoutPreviousMatchHeader.homeScore.text = it?.toString()
            }
            awayScore.observe(this@MatchDetailActivity) {
                binding.layoutPreviousMatchHeader.awayScore.text = it?.toString()
            }
            homeTeam.observe(this@MatchDetailActivity) {
                binding.layoutNextMatchHeader.homeName.text = it.name
                // Logos are loaded into both headers, so a later isLive change needs no reload.
                // Only the next-match header shows the names.
                binding.layoutNextMatchHeader.homeLogo.loadImage(it.image)
                binding.layoutPreviousMatchHeader.homeLogo.loadImage(it.image)
                // A new Stats is built with fixed figures and a fresh random form list each time a
                // home team is emitted.
                binding.localTeamStats.setStats(
                    Stats(
                        it.name,
                        it.image,
                        4,
                        3,
                        3,
                        16,
                        12,
                        8,
                        49,
                        randomResults()
                    )
                )
            }
            awayTeam.observe(this@MatchDetailActivity) {
                binding.layoutNextMatchHeader.awayName.text = it.name
                binding.layoutNextMatchHeader.awayLogo.loadImage(it.image)
                binding.layoutPreviousMatchHeader.awayLogo.loadImage(it.image)
                binding.awayTeamStats.setStats(
                    Stats(
                        it.name,
                        it.image,
                        6,
                        2,
                        2,
                        12,
                        16,
                        6,
                        64,
                        randomResults()
                    )
                )
            }
            dateLabel.observe(this@MatchDetailActivity) {
                binding.infoText.text = it
            }
            errorMessage.observe(this@MatchDetailActivity) {
                // The emitted value is formatted into the media_available_until string.
                binding.availableTime.text = getString(R.string.media_available_until, it)
            }
            matches.observe(this@MatchDetailActivity) {
                val items = it.isNotEmpty()
                matchesAdapter.updateItems(it)
                // An empty list hides both the list and its title.
                binding.moreMatches.isVisible = items
                binding.moreMatchesTitle.isVisible = items
            }
            imageUrl.observe(this@MatchDetailActivity) {
                Glide.with(this@MatchDetailActivity)
                    .load(it)
                    .centerCrop()
                    .into(binding.coverImage)
            }
        }
    }

    /**
     * Loads through Glide with the activity as the context, so requests follow the activity's
     * lifecycle.
     */
    private fun AppCompatImageView.loadImage(logo: String) {
        Glide.with(this@MatchDetailActivity)
            .load(logo)
            .into(this)
    }

    private fun randomResults(): List<MatchResult> {
        // The range 0..9 is inclusive, which gives ten entries. Each entry is drawn independently
        // from MatchResult.values(), so repeats are expected.
        return (0..9).map {
            MatchResult.values().random()
        } as ArrayList<MatchResult>
    }

}
