/*
 * Shows the detail screen for a media item or event. User actions on the views go to an injected
 * MediaDetailViewModel. The view model's observable values come back to fill text, images,
 * visibility and season tabs, or to navigate to the player, event detail or another media detail.
 * The view model is built from the device's tablet flag and the navigation arguments' mediaItem
 * and event. Season selection goes both ways: tapping a tab updates selectedSeason, and that
 * value's observer selects the tab whose tag matches.
 */
package com.melbelia.mobile.ui.section.home.media.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.melbelia.common.ui.section.home.media.MediaDetailViewModel
import com.melbelia.common.util.DeviceInfo
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.MediaDetailBinding
import eventdetail.eventDetailAction
import navigation.OpenMediaDetail as OpenMediaDetailAction
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import navigation.args.OpenMediaPlayer as OpenMediaPlayerArgs
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import tabs.addTabSelectedListener
import viewutil.ViewUtils

class MediaDetailFragment : Fragment() {

    companion object {
        /**
         * Start position for scanning the season tabs in the selectedSeason observer.
         */
        private const val DEFAULT_INDEX = 0
    }

    private val deviceInfo: DeviceInfo by inject()
    /**
     * Parsed on first access and read when the view model is first resolved, so the fragment's
     * arguments must be set by then.
     */
    val args: MediaDetailFragmentArgs by lazy { MediaDetailFragmentArgs.fromBundle(requireArguments()) }
    private val viewModel: MediaDetailViewModel by inject {
        // Resolved on first use in onViewCreated; the positional parameters must match the order
        // the view model's definition expects.
        parametersOf(deviceInfo.isTablet(), true, args.mediaItem, args.event, null)
    }
    /**
     * Inflated once on first access; onCreateView returns this same root each time it runs.
     */
    private val binding: MediaDetailBinding by lazy { MediaDetailBinding.inflate(layoutInflater) }

    /**
     * With a border, the image is center-cropped and then given rounded corners sized by
     * home_channel_corners; without one it is only center-cropped.
     */
    private fun loadCover(view: AppCompatImageView, url: String?, withBorder: Boolean) {
        with(Glide.with(view).asDrawable().load(url)) {
            if (withBorder) {
                transform(
                    CenterCrop(),
                    RoundedCorners(binding.root.resources.getDimensionPixelSize(R.dimen.home_channel_corners))
                )
            } else {
                centerCrop()
            }
            transition(DrawableTransitionOptions.withCrossFade()).dontAnimate().into(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.relatedMedia) {
            onItemClicked = { viewModel.onRelatedItemClicked(it) }
            // When the related list scrolls to its threshold, more items are requested unless the
            // view model reports that all are loaded.
            onThresholdReached = {
                if (!viewModel.areItemsLoaded()) {
                    viewModel.loadMoreItems()
                }
            }
        }
        binding.play.setOnClickListener { viewModel.onPlayClicked() }

        // Each tab's tag holds a season number, set when the tabs are built. The view model is
        // updated only when a season is already selected and the tapped one differs. For example,
        // with 1 selected, tapping the tab tagged 2 sets the value to 2 and calls selectSeason(2,
        // true).
        binding.seasonsTabLayout.addTabSelectedListener { tab ->
            val focusIndex = tab?.tag as Int
            if (focusIndex != viewModel.selectedSeason.value && viewModel.selectedSeason.value != null) {
                viewModel.selectedSeason.value = focusIndex
                viewModel.selectSeason(focusIndex, true)
            }
        }

        viewModel.title.observe(viewLifecycleOwner) {
            // titleText is nullable in the binding, so the title goes to the toolbar in layouts
            // that lack it.
            if (binding.titleText != null) {
                binding.titleText?.text = it
            } else {
                binding.toolbar.title = it
            }
        }
        viewModel.description.observe(viewLifecycleOwner) {
            // In the bind callback, only an expandable description is toggled. The media item's
            // description is tried first, and return@bind skips the event branch whenever that
            // path ran. The event's description is used otherwise.
            it?.bind(binding.description) {
                if (viewModel.hasMediaItem && viewModel.description.value != null) {
                    if (viewModel.description.value!!.showExpand) {
                        viewModel.mediaItem!!.description?.let { description ->
                            viewModel.setDescriptionExpanded(
                                description,
                                viewModel.description.value!!.expanded
                            )
                            return@bind
                        }
                    }
                }
                if (viewModel.hasEvent && viewModel.description.value != null) {
                    if (viewModel.description.value!!.showExpand) {
                        viewModel.event!!.description?.let { description ->
                            viewModel.setDescriptionExpanded(
                                description,
                                viewModel.description.value!!.expanded
                            )
                        }
                    }
                }
            }
        }
        viewModel.cover.observe(viewLifecycleOwner) {
            loadCover(binding.cover, it, false)
        }
        viewModel.playMedia.observe(viewLifecycleOwner) {
            findNavController().navigate(
                OpenMediaPlayerArgs(it!!, null)
            )
        }
        viewModel.eventClicked.observe(viewLifecycleOwner) {
            findNavController().navigate(eventDetailAction(event = it))
        }
        viewModel.relatedClicked.observe(viewLifecycleOwner) {
            findNavController().navigate(OpenMediaDetailAction(mediaItem = it))
        }
        viewModel.playEnabled.observe(viewLifecycleOwner) {
            ViewUtils.setVisibilityState(binding.play, it, false)
        }
        viewModel.channelIcon.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                ViewUtils.makeVisible(binding.channelIcon)
                loadCover(binding.channelIcon, it, true)
            } else {
                ViewUtils.makeGone(binding.channelIcon)
            }
        }
        viewModel.endDate.observe(viewLifecycleOwner) {
            // The text is formatted even for a null date; the next line hides the view in that
            // case.
            binding.endDate.text = getString(R.string.media_available_until, it)
            ViewUtils.setVisibilityState(binding.endDate, it != null, false)
        }
        viewModel.subtitle.observe(viewLifecycleOwner) {
            binding.subtitle.text = it
        }
        viewModel.relatedItems.observe(viewLifecycleOwner) { state ->
            binding.relatedMedia.setItems(state.items, state.isLoading, state.hasMore)
        }
        viewModel.relatedTitle.observe(viewLifecycleOwner) {
            binding.relatedMedia.setTitle(it)
        }
        viewModel.seasons.observe(viewLifecycleOwner) { seasons: List<Int>? ->
            ViewUtils.setVisibilityState(binding.seasonsTabLayout, seasons != null, false)
            // Tabs are rebuilt from scratch on every emission, so any earlier tab selection is
            // lost until selectedSeason reapplies it.
            binding.seasonsTabLayout.removeAllTabs()
            seasons?.forEach { season ->
                binding.seasonsTabLayout.addTab(
                    binding.seasonsTabLayout.createTabWithText(
                        getString(
                            R.string.series_season,
                            season
                        )
                    ).apply {
                        // The tag is the season number, not the tab position; the selection
                        // listener and the selectedSeason observer both match on it.
                        tag = season
                    }
                )
            }
        }
        viewModel.selectedSeason.observe(viewLifecycleOwner) { index: Int? ->
            for (tapIndex in DEFAULT_INDEX..binding.seasonsTabLayout.tabCount) {
                // Tabs are matched by tag rather than by position. For example, with seasons [1,
                // 3] and index 3, the tab at position 1 is selected. Positions without a tab yield
                // null and are passed over.
                if (binding.seasonsTabLayout.getTabAt(tapIndex)?.tag == index) {
                    binding.seasonsTabLayout.getTabAt(tapIndex)?.select()
                    break
                }
            }
        }
    }
}
