/*
 * Shows a titled horizontal row of media items, with a loading placeholder and a "see all" link.
 * Its initial loading state, title and link visibility come from XML attributes. The host feeds
 * data through setItems and gets events back through three nullable callbacks (item click,
 * end-of-list threshold, see-all click), each ignored while null. The "see all" link is shown only
 * when requested and when the session check in setSeeAllVisible does not hide it.
 */
package com.melbelia.mobile.ui.view.media

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.viewScope
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.view.LoadingMediaListView
import com.melbelia.mobile.ui.view.SaveChildStateConstraintLayout
import com.melbelia.mobile.cablecolor.R.styleable as MediaListViewAttrs
import com.melbelia.mobile.cablecolor.databinding.ViewMediaRowBinding as MediaListViewBinding
import app.ui.media.MediaItemAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mg.ItemSpacingDecoration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import androidx.diffing.SessionContext as IspHelper
import viewutil.InfiniteScrollListener
import viewutil.ViewUtils

class MediaListView(context: Context, attrs: AttributeSet? = null) :
    SaveChildStateConstraintLayout(context, attrs, 0), KoinComponent {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val binding =
        run {
            LayoutInflater.from(context).inflate(R.layout.view_media_row, this)
            val recyclerView =
                findViewById<RecyclerView>(R.id.recycler_view) ?: missingView(R.id.recycler_view)
            val seeAll = findViewById<TextView>(R.id.see_all) ?: missingView(R.id.see_all)
            val shimmer = findViewById<LoadingMediaListView>(R.id.shimmer) ?: missingView(R.id.shimmer)
            val title = findViewById<TextView>(R.id.title) ?: missingView(R.id.title)
            MediaListViewBinding(
                this,
                recyclerView,
                seeAll,
                shimmer,
                title,
            )
        }

    /**
     * Resolved from Koin on first use without synchronization. It is read from the view's own
     * methods.
     */
    private val ispHelper: IspHelper by lazy(LazyThreadSafetyMode.NONE) {
        get<IspHelper>()
    }

    /**
     * Exposed publicly so callers can reach the list directly.
     */
    val recyclerView: RecyclerView = binding.recyclerView

    var onItemClicked: ((item: MediaItem) -> Unit)? = null

    var onThresholdReached: (() -> Unit)? = null

    var onSeeAllClicked: (() -> Unit)? = null

    init {

        // Reads the MediaListView styleable attributes by index: index 0 is the loading flag, 2 is
        // the title and 1 is the see-all flag. Both the attribute and style defaults are
        // DEFAULT_INDEX.
        val typedArray = context
            .theme
            .obtainStyledAttributes(
                attrs,
                MediaListViewAttrs.MediaListView,
                DEFAULT_INDEX,
                DEFAULT_INDEX,
            )

        try {

            val isLoading =
                typedArray.getBoolean(
                    0,
                    false,
                )
            setLoading(loading = isLoading)

            val title = typedArray.getString(2)
            setTitle(title = title)

            val isSeeAllVisible =
                typedArray.getBoolean(
                    1,
                    false,
                )
            setSeeAllVisible(visible = isSeeAllVisible)
        } finally {
            // Recycled in finally so the typed array is released even if a setter throws.
            typedArray.recycle()
        }

        // Each side gets half the item margin, so two neighbours together are one full margin
        // apart.
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.media_list_item_margin) / 2

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter =
                MediaItemAdapter(
                    false,
                    false,
                    false,
                ) { item -> onItemClicked?.invoke(item) }
            addOnScrollListener(
                InfiniteScrollListener(recyclerView, threshold = 4) {
                    onThresholdReached?.invoke()
                },
            )
            ViewUtils.addScrollListener(
                view = this,
                callback = { outRect, _, _ ->
                    outRect.left = horizontalMargin
                    outRect.right = horizontalMargin
                },
            )
            onFlingListener = null
            ItemSpacingDecoration(
                spacing = horizontalMargin,
            ).also {
                it.attachToRecyclerView(this)
            }
        }

        with(binding.seeAll) {
            setOnClickListener { onSeeAllClicked?.invoke() }
        }
    }

    // Fails like a generated view binding when the inflated layout lacks a view.
    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Hides the link unless visible is true. It also hides it when the session user's ISP id
     * equals the fixed id here and flavorsHelper.isMBC() holds.
     */
    private fun setSeeAllVisible(visible: Boolean) {
        ViewUtils.setVisibilityState(
            view = binding.seeAll,
            state = visible && ispHelper.run {
                !(sessionUserUseCase().isp.id == "61027abe8dba1b00270aaa6a" &&
                    flavorsHelper.isMBC())
            },
            withFade = false,
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Waits 300 ms after a configuration change before asking for a layout pass again. The job
        // runs in viewScope.
        viewScope.launch {
            delay(300)
            requestLayout()
        }
    }

    fun setItems(items: List<MediaItem>, isVisible: Boolean, isLoading: Boolean) {
        val layoutManager = binding.recyclerView.layoutManager
        // Recorded before the new items are submitted. If the user was at the very start, the list
        // is scrolled back to index 0 afterwards, so items added at the front come into view.
        val currentPosition =
            ((layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                ?: RecyclerView.NO_POSITION)

        // The placeholder shows only while loading and with no items. Once items exist they are
        // shown instead, even while still loading.
        setLoading(loading = isLoading && items.isEmpty())
        ViewUtils.setVisibilityState(view = binding.title, state = isVisible, withFade = true)

        with(binding.recyclerView) {
            (adapter as? MediaItemAdapter)?.submitItems(items, false)
            ViewUtils.setVisibilityState(view = this, state = isVisible, withFade = false)

            if (currentPosition == 0) {
                scrollToPosition(DEFAULT_INDEX)
            }
        }

        // Every setItems call hides "see all", whatever the XML attribute set.
        setSeeAllVisible(visible = false)
        ViewUtils.setVisibilityState(view = this, state = isVisible, withFade = false)
    }

    fun setLoading(loading: Boolean) {
        ViewUtils.setVisibilityState(
            view = binding.loadingMediaListView,
            state = loading,
            withFade = false,
        )
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }
}
