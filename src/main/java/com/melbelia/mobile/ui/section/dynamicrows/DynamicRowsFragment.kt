/*
 * Shows a scrolling list of rows from DynamicRowsViewModel and turns taps in those rows into
 * navigation. The fragment reads its MobileDynamicRowScreenConfig from its arguments and passes
 * part of it to the view model on first use. It also binds an adapter whose callbacks either ask
 * the view model to load more content or write to its LiveData fields. onViewCreated observes
 * errorMessages, mediaItemEvents and uiEvents, and each value becomes one navigate call, so
 * adapter actions reach navigation only through the view model. A focus listener is added to the
 * activity's content view in onViewCreated and removed in onDestroyView.
 */
package com.melbelia.mobile.ui.section.dynamicrows

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melbelia.mobile.cablecolor.databinding.FragmentDynamicRowsBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.section.dynamicrow.DynamicRowsViewModel
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.model.MobileDynamicRowScreenConfig
import focus.RowsFocusChangeListener
import app.media.ui.OpenMediaDetailArgs
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import player.openPlayerDirections
import rows.ExpandableRow
import rows.HiddenEmptyRow
import rows.MediaItemRow
import rows.MediaTypeRow
import rows.NestedRow
import app.livechannel.DynamicRowsScreenConfig
import viewutil.ViewUtils
import kotlin.collections.getOrNull

open class DynamicRowsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy, so the non-null assertions
     * below hold only while the view exists.
     */
    private var binding: FragmentDynamicRowsBinding? = null

    /**
     * Resolved by Koin on first access with no locking. Building the parameters reads
     * screenConfig, so the first access must come after the arguments are set.
     */
    private val viewModel by inject<DynamicRowsViewModel>(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(
            DynamicRowsScreenConfig(
                dynamicId = screenConfig.dynamicId,
                showOnlyChannels = screenConfig.showOnlyChannels,
                showLoading = screenConfig.showLoading,
                currentChannelId = screenConfig.currentChannelId,
            ),
        )
    }

    private val adapter by lazy {
        MobileDynamicRowAdapter(
            groupSelectedListener = { newExpandedRowIndex, oldExpandedRowIndex ->
                val currentRow = viewModel.rows.value?.getOrNull(newExpandedRowIndex)
                val config = viewModel.configs[newExpandedRowIndex]
                if (config is NestedRow && currentRow is ExpandableRow && currentRow.position != oldExpandedRowIndex) {
                    // Runs only when the row's current position differs from oldExpandedRowIndex.
                    // For example, selecting index 3 while the old index is also 3 and the row's
                    // position is 3 makes no call.
                    viewModel.showDynamicRow(config, newExpandedRowIndex, viewModel.channels, false, oldExpandedRowIndex)
                }
            },
            actionListener = { action ->
                when (action) {
                    is RowAction.ChannelAction -> viewModel.errorMessages.value = action.channelId
                    is RowAction.EventAction -> viewModel.uiEvents.value = action.event
                    is RowAction.MediaItemAction -> viewModel.mediaItemEvents.value = action.mediaItem
                    is RowAction.PositionAction -> {
                        // A missing position falls back to -1, which matches no row
                        val topRowType = action.position ?: -1
                        val topRowConfig = viewModel.configs.getOrNull(topRowType)
                        val currentRow = viewModel.rows.value?.getOrNull(topRowType)
                        // A MediaTypeRow config asks for that row's next page directly. A
                        // NestedRow whose state is an ExpandableRow instead checks the child
                        // config at the row's current position.
                        when {
                            topRowConfig is MediaTypeRow -> viewModel.requestMediaPageIfNeeded(
                                topRowType,
                                false,
                                topRowConfig,
                                null,
                            )
                            topRowConfig is NestedRow && currentRow is ExpandableRow -> {
                                val isDpoRow = currentRow.header is MediaItemRow
                                val nestedCurrentRowPos = currentRow.position
                                // childRows is indexed directly by currentRow.position, so that
                                // position must be a valid child index. Only rows whose header is
                                // a MediaItemRow qualify.
                                if (isDpoRow && topRowConfig.childRows[nestedCurrentRowPos] is MediaTypeRow) {
                                    // The row is collapsed before the request, and the row itself
                                    // is passed along so the view model can work on that state.
                                    currentRow.expanded = false
                                    val mediaTypeRow = topRowConfig.childRows[nestedCurrentRowPos] as MediaTypeRow
                                    viewModel.requestMediaPageIfNeeded(
                                        topRowType,
                                        false,
                                        mediaTypeRow,
                                        currentRow,
                                    )
                                }
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * On API 33 and later the typed overload is used. Older versions use the untyped call and a
     * safe cast. A missing or mistyped argument throws through the non-null assertion.
     */
    private val screenConfig: MobileDynamicRowScreenConfig by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(
                    "dynamic_row_fragment_config",
                    MobileDynamicRowScreenConfig::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                val parcelable = getParcelable<Parcelable>(
                    "dynamic_row_fragment_config",
                )
                parcelable as? MobileDynamicRowScreenConfig
            }
        }!!
    }

    /**
     * The same instance is both added and removed, which lets removeOnGlobalFocusChangeListener
     * find it.
     */
    private val focusChangeListener = RowsFocusChangeListener(this)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout's root must itself be a RecyclerView, or the cast throws.
        val view = layoutInflater.inflate(R.layout.fragment_dynamic_rows, container, false) as RecyclerView
        binding = FragmentDynamicRowsBinding.bind(view)
        return binding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.run {
            adapter = this@DynamicRowsFragment.adapter
            val spacing = resources.getDimensionPixelSize(R.dimen.dimen_1_25)
            // No top spacing for the first row or for hidden empty rows
            ViewUtils.addScrollListener(this) { rect: Rect, position: Int, _: RecyclerView ->
                val currentRow = viewModel.rows.value?.getOrNull(position)
                // Rows are looked up by adapter position, which assumes the adapter items mirror
                // rows. If rows is null, any position above 0 gets spacing.
                val isEmptyRow = currentRow is HiddenEmptyRow
                rect.top = if (position > 0 && !isEmptyRow) spacing else 0
            }
            // Each emission replaces the adapter's whole item list.
            viewModel.rows.observe(viewLifecycleOwner) {
                this@DynamicRowsFragment.adapter.setItems(it)
            }
            viewModel.errorMessages.observe(viewLifecycleOwner) {
                // The non-null assertions mean a null posted to these LiveData fields throws here.
                handleOpenPlayer(it!!)
            }
            viewModel.mediaItemEvents.observe(viewLifecycleOwner) {
                openMediaItem(it!!)
            }
            viewModel.uiEvents.observe(viewLifecycleOwner) {
                openEvent(it!!)
            }
        }
        // The listener sits on the activity's view tree, which outlives this view, so
        // onDestroyView must detach it.
        requireActivity().requireViewById<View>(android.R.id.content)
            .viewTreeObserver
            .addOnGlobalFocusChangeListener(focusChangeListener)
    }

    /**
     * Subclasses may override this. By default it navigates with player directions built from the
     * channel id.
     */
    open fun handleOpenPlayer(channelId: String) {
        val args = openPlayerDirections(channelId)
        findNavController().navigate(args)
    }

    private fun openMediaItem(mediaItem: MediaItem) {
        // Both open paths use the same argument type with exactly one of mediaItem or event set.
        val args = OpenMediaDetailArgs(mediaItem = mediaItem, event = null)
        findNavController().navigate(args)
    }

    private fun openEvent(event: Event) {
        val args = OpenMediaDetailArgs(mediaItem = null, event = event)
        findNavController().navigate(args)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().requireViewById<View>(android.R.id.content)
            .viewTreeObserver
            .removeOnGlobalFocusChangeListener(focusChangeListener)
        // Cleared after detaching the listener. onDestroy clears binding again, where in normal
        // lifecycle order it is already null.
        binding = null
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
