/*
 * Shows a horizontal list of events under a title and reports item clicks and paging through two
 * callbacks. The constructor inflates the layout, wires the adapter and reads the title attribute.
 * bindInitialState fills the list with a linear layout. applyDisplayMode later switches between
 * linear and grid layouts and swaps the paging listener. Both call setUpRow and push items to the
 * adapter only when the state's isLive is non-null.
 */
package com.melbelia.mobile.ui.view.events

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import bindings.ViewBindingHolder

import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.model.events.EventsDisplayMode
import com.melbelia.mobile.cablecolor.R

import decoration.ItemSpacingDecoration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.eventlist.EventListState

import com.melbelia.mobile.cablecolor.R.styleable as MediaListViewAttrs

import app.view.ext.setMargins
import app.view.ext.setPadding
import app.view.ext.viewScope

import viewutil.InfiniteScrollListener
import viewutil.ViewUtils.addScrollListener
import viewutil.ViewUtils.setVisibilityState

class EventListView : ConstraintLayout, org.koin.core.component.KoinComponent {
    /**
     * The adapter's lambda reads this at click time, so it may be set after construction; while it
     * is null, clicks are dropped.
     */
    var onItemClicked: ((Event) -> Unit)? = null
    /**
     * Both the constructor's InfiniteScrollListener and the current mode's paging listener call
     * this.
     */
    var onThresholdReached: (() -> Unit)? = null

    private val eventAdapter: EventListAdapter by lazy {
        EventListAdapter { event -> onItemClicked?.invoke(event) }
    }

    private val binding: ViewBindingHolder

    /** The paging listener of the current display mode; a new mode replaces it. */
    private var pagingListener: RecyclerView.OnScrollListener? = null

    val title: TextView
        get() = binding.third as TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_event_list, this)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(this, R.id.recycler)
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
        if (recycler == null || title == null) {
            // When both views are missing, the recycler's ID is the one reported.
            val missingId = if (recycler == null) R.id.recycler else R.id.title
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
        }
        binding = ViewBindingHolder(5, this, recycler, title)

        // RecyclerView rejects a change to stable IDs once the adapter has observers, so this must
        // come before setAdapter.
        eventAdapter.setHasStableIds(true)
        recycler.setAdapter(eventAdapter)
        recycler.setItemAnimator(null)

        recycler.addOnScrollListener(
            InfiniteScrollListener(recycler, BUFFER_THRESHOLD) {
                onThresholdReached?.invoke()
            },
        )

        // Half the item margin, truncated: a 17 px margin gives 8 px on each side of every item.
        val margin = recycler.resources.getDimensionPixelSize(R.dimen.media_list_item_margin) / 2
        addScrollListener(recycler) { outRect, _, _ ->
            outRect.left = margin
            outRect.right = margin
        }
        // With no fling listener, the recycler uses its default fling scrolling.
        recycler.onFlingListener = null
        ItemSpacingDecoration(-margin).attachTo(recycler)

        clipChildren = false

        // Index 0 of the EventRowView attributes becomes the title; recycle runs in finally, so
        // the TypedArray is returned even if setTitle throws.
        context.theme.obtainStyledAttributes(attrs, MediaListViewAttrs.EventRowView, 0, 0).run {
            try {
                setTitle(getString(0))
            } finally {
                recycle()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Waits 300 ms after the change before requesting a layout pass, in the scope that
        // viewScope returns.
        viewScope(this).launch {
            delay(300)
            requestLayout()
        }
    }

    /**
     * Chooses margins and per-item offsets for one of four cases: linear live tablet, linear live
     * phone, linear non-live, or any non-linear mode. Each call registers one more offset
     * callback.
     */
    fun setUpRow(refreshItemsRowMode: Boolean, isLive: Boolean, isTablet: Boolean) {
        if (refreshItemsRowMode) {
            // Only a linear live row indents the title, by the content padding on its left.
            if (isLive) {
                title.setMargins(
                    title.resources.getDimensionPixelSize(R.dimen.screen_content_horizontal_padding), 0, 0, 0
                )
            }
        }
        // Half the live separator, truncated by toInt: a 15 px separator gives 7 px.
        val separatorSpace = (
            (binding.second as RecyclerView).context.resources.getDimensionPixelSize(R.dimen.event_live_item_separator) / 2.0f
            ).toInt()
        (binding.second as RecyclerView).apply {
            if (refreshItemsRowMode) {
                if (isLive) {
                    if (isTablet) {
                        val padding = resources.getDimensionPixelSize(R.dimen.screen_content_horizontal_padding)
                        // Tablet: content padding on the left, half separator on the right, and a
                        // home_now_on_tv_separator offset on each item's right only.
                        setMargins(left = padding, right = separatorSpace)
                        val space = resources.getDimensionPixelSize(R.dimen.home_now_on_tv_separator)
                        addScrollListener(this) { outRect, _, _ ->
                            outRect.right = space
                        }
                    } else {
                        // Phone: no left margin; every item gets the content padding on both sides
                        // instead.
                        setMargins(left = 0)
                        val space = resources.getDimensionPixelSize(R.dimen.screen_content_horizontal_padding)
                        addScrollListener(this) { outRect, _, _ ->
                            outRect.right = space
                            outRect.left = space
                        }
                    }
                } else {
                    val contentSpace = resources.getDimensionPixelSize(R.dimen.screen_content_horizontal_padding)
                    val space = resources.getDimensionPixelSize(R.dimen.media_list_item_margin) / 2
                    setMargins(left = contentSpace, right = separatorSpace)
                    addScrollListener(this) { outRect, viewPosition, _ ->
                        outRect.right = space
                        // Position 0 gets no left offset, so the first item starts at the
                        // contentSpace margin; later items get half the item margin on both sides.
                        outRect.left = if (viewPosition == 0) 0 else space
                    }
                }
            } else {
                val padding = context.resources.getDimensionPixelSize(R.dimen.screen_content_horizontal_padding)
                setMargins(0, 0, padding)
                setPadding(context.resources.getDimensionPixelSize(R.dimen.media_list_item_margin))
                val space = resources.getDimensionPixelSize(R.dimen.media_list_item_margin) / 2
                // Non-linear rows offset each item by half the item margin on all four sides.
                addScrollListener(this) { outRect, _, _ ->
                    outRect.left = space
                    outRect.right = space
                    outRect.top = space
                    outRect.bottom = space
                }
            }
        }
    }

    /**
     * Unlike bindInitialState, this swaps the paging listener and creates a new layout manager on
     * every call.
     */
    fun applyDisplayMode(events: EventListState) {
        (binding.second as RecyclerView).run {
            val isLive = events.isLive
            isLive?.run {
                val refreshItemsRowMode = events.displayMode == EventsDisplayMode.LINEAR
                setUpRow(refreshItemsRowMode, isLive, events.isTablet)
            }
            // Removes only the listener the previous call added, so one mode listener stays
            // attached; the constructor's InfiniteScrollListener is kept.
            pagingListener?.let(::removeOnScrollListener)
            if (events.displayMode == EventsDisplayMode.GRID) {
                // Span count: 4 on tablets, 2 otherwise
                val numberOfColumns = if (events.isTablet) 4 else 2
                // Grid mode keeps whichever adapter the recycler already has.
                layoutManager = GridLayoutManager(context, numberOfColumns, RecyclerView.HORIZONTAL, false)
                val gridPagingListener = GridPagingListener(this, this@EventListView)
                addOnScrollListener(gridPagingListener)
                pagingListener = gridPagingListener
            } else {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = eventAdapter
                val linearPagingListener = LinearPagingListener(this, this@EventListView)
                addOnScrollListener(linearPagingListener)
                pagingListener = linearPagingListener
            }
            // The adapter is updated only when isLive is known and the adapter is an
            // EventListAdapter; the second argument is true only in linear mode.
            if (isLive != null) {
                (adapter as? EventListAdapter)?.let {
                    it.updateItems(
                        events.items,
                        events.displayMode == EventsDisplayMode.LINEAR,
                        isLive,
                        events.isTablet
                    )
                }
            }
            // Scrolls only when the row already starts at position 0, so a row scrolled further
            // keeps its place.
            if ((layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() == 0) {
                smoothScrollToPosition(0)
            }
            // A null isVisible leaves visibility unchanged; here the state applies to the whole
            // view.
            events.isVisible?.let {
                setVisibilityState(this@EventListView, it, false)
            }
        }
    }

    /**
     * Always binds with a horizontal linear layout and attaches no paging listener, whatever the
     * display mode.
     */
    fun bindInitialState(events: EventListState) = (binding.second as RecyclerView).run {
        val isLive = events.isLive
        isLive?.let {
            val refreshItemsRowMode = events.displayMode == EventsDisplayMode.LINEAR
            setUpRow(refreshItemsRowMode, isLive, events.isTablet)
        }

        adapter = eventAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        if (isLive != null) {
            (adapter as? EventListAdapter)?.let {
                it.updateItems(
                    events.items,
                    events.displayMode == EventsDisplayMode.LINEAR,
                    isLive,
                    events.isTablet
                )
            }
        }
        // Inside run, this is the recycler, so visibility goes to the list here and to the title
        // below.
        events.isVisible?.let {
            setVisibilityState(this, it, false)
        }
        // If no layout has run yet this is NO_POSITION, and no scroll happens.
        val firstItem = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            ?: RecyclerView.NO_POSITION
        if (firstItem == 0) {
            scrollToPosition(0)
        }
        events.isVisible?.let { setVisibilityState(title, it, false) }
        // An explicit Unit makes the expression body return Unit rather than the run block's last
        // value.
        Unit
    }

    fun setTitle(title: String?) {
        (binding.third as TextView).text = title
    }

    /**
     * Calls onThresholdReached on every scroll event while the last visible position plus 2
     * exceeds the item count: with 20 items, position 18 gives 20 > 20, false, and position 19
     * gives 21 > 20, true.
     */
    class LinearPagingListener(
        private val view: RecyclerView,
        private val eventList: EventListView
    ) : RecyclerView.OnScrollListener() {
        /**
         * Acts with any LinearLayoutManager, grids included, since GridLayoutManager extends it.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                if (layoutManager.findLastVisibleItemPosition() + 2 > view.adapter!!.itemCount) {
                    eventList.onThresholdReached?.invoke()
                }
            }
        }
    }

    /**
     * Uses the same threshold as LinearPagingListener, but acts only while the recycler uses a
     * GridLayoutManager.
     */
    class GridPagingListener(
        private val view: RecyclerView,
        private val eventList: EventListView
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
                if (layoutManager.findLastVisibleItemPosition() + 2 > view.adapter!!.itemCount) {
                    eventList.onThresholdReached?.invoke()
                }
            }
        }
    }

    companion object {
        private const val BUFFER_THRESHOLD = 2
    }
}
