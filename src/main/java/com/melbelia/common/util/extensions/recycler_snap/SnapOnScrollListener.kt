/*
 * Reports which adapter position a SnapHelper has snapped to while a RecyclerView scrolls.
 * Behavior picks whether the check runs on every scroll callback or only when scrolling becomes
 * idle. lastPosition suppresses repeats, so the listener hears only changes.
 */
package com.melbelia.common.util.extensions.recycler_snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import snap.SnapPositionListener

internal class SnapOnScrollListener(
    val snapHelper: SnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    private val listener: SnapPositionListener? = null,
) : RecyclerView.OnScrollListener() {
    private var lastPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSnapPosition(recyclerView)
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            dispatchSnapPosition(recyclerView)
        }
    }

    private fun dispatchSnapPosition(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        val snapView = layoutManager?.let { snapHelper.findSnapView(it) }
        // With no layout manager or no snap view, the position falls back to NO_POSITION. A move
        // from a real position to NO_POSITION still counts as a change and is reported.
        val snapPosition = snapView?.let { layoutManager?.getPosition(it) } ?: RecyclerView.NO_POSITION
        if (lastPosition != snapPosition) {
            listener?.onDateSelected(snapPosition)
            lastPosition = snapPosition
        }
    }

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE,
    }
}
