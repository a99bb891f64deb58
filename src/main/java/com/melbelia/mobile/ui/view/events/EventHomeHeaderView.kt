/*
 * Shows the header card for an event home screen: a banner image with a shadow, a title and a date
 * line, filled from an EventHomeHeader. The views are inflated and looked up by hand into a
 * binding when the view is built, and construction throws at once if any expected view is missing.
 * setItem must run before loadBanner, because only setItem stores the banner URL that loadBanner
 * reloads. Clicks on the banner go to onClicked with the item last passed to setItem.
 */
package com.melbelia.mobile.ui.view.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.ext.setMarginsDefaults
import com.bumptech.glide.Glide
import com.melbelia.common.domain.model.EventHeaderType
import com.melbelia.mobile.cablecolor.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melbelia.mobile.cablecolor.databinding.ViewEventHomeHeaderBinding as EventHomeHeaderBinding
import org.koin.core.component.KoinComponent
import app.model2.EventHomeHeader
import viewutil.ViewUtils

class EventHomeHeaderView(context: Context) : ConstraintLayout(context, null, 0), KoinComponent {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflates into this layout and then looks up each child. The card is only checked for
     * presence and is not kept in the binding.
     */
    private val binding =
        run {
            LayoutInflater.from(context).inflate(R.layout.view_event_home_header, this)
            val bannerView = findViewById<AppCompatImageView>(R.id.banner) ?: missingView(R.id.banner)
            val bannerShadow =
                findViewById<AppCompatImageView>(R.id.banner_shadow) ?: missingView(R.id.banner_shadow)
            findViewById<CardView>(R.id.card) ?: missingView(R.id.card)
            val dateTextView = findViewById<TextView>(R.id.date) ?: missingView(R.id.date)
            val progressBar = findViewById<ProgressBar>(R.id.progress) ?: missingView(R.id.progress)
            val titleTextView = findViewById<TextView>(R.id.title) ?: missingView(R.id.title)
            EventHomeHeaderBinding(
                this,
                bannerView,
                bannerShadow,
                dateTextView,
                progressBar,
                titleTextView,
            )
        }

    /**
     * Set by setItem only when the header has an image. It stays null until then, and loadBanner
     * does nothing while it is null.
     */
    private var bannerUrl: String? = null

    var onClicked: (item: EventHomeHeader) -> Unit =
        { _ -> }

    init {
        with(binding) {
            bannerView.run {
                clipToOutline = true
                // Deferred with post so the banner has been measured. Read earlier, its height
                // would still be 0 and the shadow would collapse.
                post {
                    bannerShadow.layoutParams = bannerShadow.layoutParams.apply {
                        height = bannerView.height
                    }
                }
            }
        }
    }

    // Fails like a generated view binding when the inflated layout lacks a view.
    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Loads the stored URL again with the memory and disk caches both skipped. This forces a fresh
     * download rather than showing an image cached by setItem.
     */
    fun loadBanner() {
        bannerUrl?.also {
            Glide.with(this).asBitmap()
                .load(it)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.bannerView)
        }
    }

    fun setItem(eventHomeHeader: EventHomeHeader) {
        with(binding) {
            // A header without an image hides the banner and the title together, not just the
            // banner.
            val hasBanner: Boolean = eventHomeHeader.image != null
            with(bannerView) {
                eventHomeHeader.image?.let {
                    bannerUrl = it
                    Glide.with(this@EventHomeHeaderView)
                        .load(it)
                        .centerCrop()
                        .into(bannerView)
                }
                ViewUtils.setVisibilityState(view = bannerView, visible = hasBanner, invisible = false)
            }

            ViewUtils.setVisibilityState(view = titleTextView, visible = hasBanner, invisible = false)
            titleTextView.text = eventHomeHeader.title
            with(dateTextView) {
                val type = eventHomeHeader.type
                ViewUtils.setVisibilityState(view = this, visible = type.isDateVisible(), invisible = false)
                if (type.isDateVisible()) {
                    // LIVE headers show only the start date. Other types with a visible date
                    // format the start and end dates into one string.
                    if (type == EventHeaderType.LIVE) {
                        text = eventHomeHeader.displayDateValue.startDate
                    } else {
                        val dateTimeResource =
                            context?.resources?.getString(
                                R.string.event_date_time,
                                eventHomeHeader.displayDateValue.startDate,
                                eventHomeHeader.displayDateValue.endDate,
                            )
                        // Drops a trailing ", " from the formatted text. For example "A, " becomes
                        // "A", and text without that ending is left unchanged.
                        text =
                            if (dateTimeResource != null && dateTimeResource.endsWith(", ")) {
                                dateTimeResource.dropLast(2)
                            } else {
                                dateTimeResource
                            }
                    }
                } else {
                    // With no date line, the title gets a bottom margin instead.
                    context?.resources?.getDimensionPixelOffset(
                        R.dimen.dimen_1,
                    )?.also { bottomMargin ->
                        titleTextView.setMarginsDefaults(bottom = bottomMargin)
                    }
                }
            }

            // Only the banner is clickable. The listener captures this item, so rebinding replaces
            // it.
            val clickListener = View.OnClickListener { onClicked(eventHomeHeader) }
            bannerView.setOnClickListener(clickListener)

            context
                ?.resources
                ?.getDimensionPixelOffset(R.dimen.screen_content_start_margin)
                ?.also {
                    setMarginsDefaults(
                        start = it,
                        end = it,
                    )
                }
        }
    }
}
