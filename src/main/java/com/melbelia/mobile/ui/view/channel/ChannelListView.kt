/*
 * Shows a titled horizontal strip of channels. It inflates a row layout, binds the RecyclerView
 * and title by hand, and feeds a ChannelAdapter. New data arrives through showChannels, which
 * diffs it against the adapter before dispatching the changes. Clicks leave through
 * onChannelClicked.
 */
package com.melbelia.mobile.ui.view.channel

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.channels.ChannelAdapter
import app.ui.channels.ChannelDiffCallback
import app.view.ext.inflater
import app.view.ext.viewScope
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.ViewChannelRowBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mg.ItemSpacingDecoration
import android.widget.TextView
import viewutil.addScrollListener

class ChannelListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Read only when a click happens, so it can be set or replaced after construction.
     */
    var onChannelClicked: ((String) -> Unit)? = null

    private val binding: ViewChannelRowBinding
    /**
     * Created on first access inside init. Its lambda forwards each clicked channel string to
     * onChannelClicked.
     */
    private val adapter: ChannelAdapter by lazy {
        ChannelAdapter { onChannelClicked?.invoke(it) }
    }

    init {
        inflater.inflate(R.layout.view_channel_row, this)

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    resources.getResourceName(R.id.recycler_view)
                }"
            )

        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    resources.getResourceName(R.id.title)
                }"
            )

        binding = ViewChannelRowBinding(this, recyclerView, title)

        binding.recyclerView.adapter = adapter
        val separatorWidth =
            binding.recyclerView.resources.getDimensionPixelSize(R.dimen.home_channel_separator)
        // Adds a leading gap to every item except the first: position 0 gets 0, and positions 1
        // and later get separatorWidth.
        binding.recyclerView.addScrollListener { outRect, position, _ ->
            outRect.left = if (0 < position) separatorWidth else 0
        }

        // Clears any fling listener before ItemSpacingDecoration(0) is attached.
        binding.recyclerView.onFlingListener = null
        ItemSpacingDecoration(0).attachToRecyclerView(binding.recyclerView)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Requests a single relayout 300 ms after the configuration change, launched in viewScope.
        viewScope.launch {
            delay(300)
            requestLayout()
        }
    }

    fun showChannels(title: String, channels: List<MediaChannel>) {
        binding.title.text = title

        // The diff is computed before itemList is cleared, so anything the callback reads from the
        // adapter is still the old list.
        val diffResult = DiffUtil.calculateDiff(
            ChannelDiffCallback(adapter, channels)
        )

        // The list is replaced in place and the diff is dispatched afterwards, so the change
        // notifications match the adapter's new contents.
        adapter.itemList.clear()
        adapter.itemList.addAll(channels)
        diffResult.dispatchUpdatesTo(adapter)
    }
}
