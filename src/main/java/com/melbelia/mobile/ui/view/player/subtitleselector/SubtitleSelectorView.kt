/*
 * Shows two track lists, audio and subtitles, over the player, and reports taps on them and on a
 * close button through listeners set by the caller. The layout is inflated and checked view by
 * view when the view is built. Each list gets its own adapter, and both share one item decoration.
 * Setting a track list replaces the adapter's contents in full. hide moves focus into the audio
 * list when it has rows, and into the subtitle list otherwise.
 */
package com.melbelia.mobile.ui.view.player.subtitleselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.livechannel.Track as PlayerTrack
import app.livechannel.PlayerTrackSelectorView
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ViewSubtitleSelectorBinding as EventHomeHeaderBinding
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.diffing.PrimaryColorHelper
import tracks.TrackAdapter
import tracks.TrackItemDecoration
import viewutil.focusFirstChild

class SubtitleSelectorView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(
        context,
        attributeSet,
        0,
    ),
    PlayerTrackSelectorView,
    KoinComponent {
    override val view: View
        get() = this

    /**
     * NONE mode skips locking; the first read happens in init, where the two adapters are built.
     */
    private val primaryColorHelper: PrimaryColorHelper by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Assembled by hand in init from the views looked up there, rather than produced by an inflate
     * call.
     */
    private val binding: EventHomeHeaderBinding
    private val subtitleAdapter: TrackAdapter
    private val audioAdapter: TrackAdapter

    /**
     * Null until the caller sets one; a tap that arrives before then is dropped.
     */
    private var onSubtitleItemClickListener: ((PlayerTrack) -> Unit)? = null
    private var onAudioItemClickListener: ((PlayerTrack) -> Unit)? = null
    private var onCloseClicked: (() -> Unit)? = null

    override fun setOnSubtitleItemClickListener(itemClickListener: (item: PlayerTrack) -> Unit) { onSubtitleItemClickListener = itemClickListener }
    override fun setOnAudioItemClickListener(itemClickListener: (item: PlayerTrack) -> Unit) { onAudioItemClickListener = itemClickListener }
    override fun setOnCloseClicked(isClicked: () -> Unit) { onCloseClicked = isClicked }

    /**
     * A missing adapter gives -1, so the subtitle list gets focus. For example, 0 audio tracks
     * fails the > 0 test and focus goes to the subtitle list, while 2 audio tracks sends it to the
     * audio list.
     */
    override fun hide() {
        if ((binding.audioRecyclerView.adapter?.itemCount ?: -1) > ZERO_VALUE) {
            binding.audioRecyclerView.focusFirstChild()
        } else {
            binding.subtitlesRecyclerView.focusFirstChild()
        }
    }

    /**
     * The full list is cleared and refilled, then every row is redrawn; an empty list leaves no
     * subtitle rows.
     */
    override fun setSubtitleItems(trackList: List<PlayerTrack>) {
        with(subtitleAdapter) {
            items.clear()
            items.addAll(trackList)
            notifyDataSetChanged()
        }
    }

    override fun setAudioItems(trackList: List<PlayerTrack>) {
        with(audioAdapter) {
            items.clear()
            items.addAll(trackList)
            notifyDataSetChanged()
        }
    }

    /**
     * Order matters here: the layout must be inflated before the lookups, the binding and adapters
     * must exist before they are attached, and each missing view throws straight away.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_subtitle_selector, this)

        // The exception names the missing view's resource, so a broken layout fails with a
        // readable message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val audioRecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(this, R.id.audio_recycler_view)
                ?: throw missingView(R.id.audio_recycler_view)
        val audioTitle =
            ViewBindings.findChildViewById<TextView>(this, R.id.audio_title)
                ?: throw missingView(R.id.audio_title)
        // Only checked for presence; the guideline is not kept or passed to the binding.
        ViewBindings.findChildViewById<Guideline>(this, R.id.center_guide)
            ?: throw missingView(R.id.center_guide)
        val closeButton =
            ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.close)
                ?: throw missingView(R.id.close)
        val subtitleTitle =
            ViewBindings.findChildViewById<TextView>(this, R.id.subtitle_title)
                ?: throw missingView(R.id.subtitle_title)
        val subtitlesRecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(this, R.id.subtitles_recycler_view)
                ?: throw missingView(R.id.subtitles_recycler_view)
        binding =
            EventHomeHeaderBinding(
                this,
                audioRecyclerView,
                audioTitle,
                closeButton,
                subtitleTitle,
                subtitlesRecyclerView,
            )

        subtitleAdapter =
            TrackAdapter(primaryColorHelper, { onSubtitleItemClickListener?.invoke(it) }, false).also {
                it.setup()
            }
        audioAdapter =
            TrackAdapter(primaryColorHelper, { onAudioItemClickListener?.invoke(it) }, true).also {
                it.setup()
            }
        setBackgroundResource(R.color.subtitles_selector_background)
        // One decoration instance serves both lists.
        val itemDecoration = TrackItemDecoration()
        audioRecyclerView.addItemDecoration(itemDecoration)
        // This local is the same view that binding.audioRecyclerView holds.
        audioRecyclerView.adapter = audioAdapter
        binding.subtitlesRecyclerView.addItemDecoration(itemDecoration)
        binding.subtitlesRecyclerView.adapter = subtitleAdapter
        closeButton.setOnClickListener {
            onCloseClicked?.invoke()
        }
        // Consumes clicks so they don't reach the views underneath
        setOnClickListener {}
    }

    companion object {
        /**
         * The audio list needs more than this many items to take focus in hide.
         */
        const val ZERO_VALUE = 0
    }
}
