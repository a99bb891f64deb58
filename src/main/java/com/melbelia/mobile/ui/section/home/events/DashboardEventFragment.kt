/*
 * Builds the home dashboard screen for events and channels, and turns view model output into views
 * and navigation. In onViewCreated it wires the static click handlers first. It then observes each
 * LiveData of DashboardEventsViewModel with the view lifecycle, so updates stop when the view is
 * destroyed. Header, event and channel clicks all leave through findNavController with
 * HomeFragmentDirections. The channel list is driven by a SolneVoAdapter whose items are replaced
 * on each channelsState emission. A child DynamicRowsFragment, kept in a holder supplied by the
 * view model, is reattached under one tag each time dynamicRowsConfig emits.
 */
package com.melbelia.mobile.ui.section.home.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.work.WorkManager
import cast.CastHelper
import com.bumptech.glide.Glide
import com.melbelia.common.domain.model.EventHeaderType
import com.melbelia.common.domain.model.EventType
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.events.EventDates
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.worker.CheckSubscriptionWorker
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.FragmentEventDashboardBinding
import com.melbelia.mobile.ui.model.MobileDynamicRowScreenConfig
import com.melbelia.mobile.ui.section.dynamicrows.DynamicRowsFragment
import com.melbelia.mobile.ui.section.home.HomeSharedViewModel
import app.livechannel.PlayItemFactory
import solnevo.SolneVoAdapter
import solnevo.SolneVoDiffCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.diffing.PrimaryColorHelper
import androidx.diffing.TimeProvider
import viewutil.ViewUtils

class DashboardEventFragment : Fragment() {

    /**
     * Lazy, so the same binding instance is returned by every onCreateView call on this fragment
     * object rather than a new inflation.
     */
    private val binding: FragmentEventDashboardBinding by lazy {
        FragmentEventDashboardBinding.inflate(layoutInflater)
    }

    private val viewModel: DashboardEventsViewModel by viewModel()
    /**
     * Scoped through Koin's sharedViewModel to the host activity, so section requests reach the
     * screen that owns this fragment.
     */
    private val sharedViewModel: HomeSharedViewModel by sharedViewModel()

    /**
     * Lazy, so contentSource is resolved on first access in onViewCreated even though it is
     * declared below. Clicks go to viewModel::onChannelClicked and come back through
     * channelClicked.
     */
    private val solneVoAdapter: SolneVoAdapter by lazy {
        SolneVoAdapter(contentSource, viewModel::onChannelClicked, true)
    }

    private val deviceInfo: DeviceInfo by inject()
    private val castManager: CastHelper by inject()
    /**
     * Computed once per fragment instance and copied into every uiState before it is applied.
     */
    private val isTablet: Boolean by lazy { deviceInfo.isTablet() }

    private val eventTracker: PlayItemFactory by inject()
    private val contentSource: PrimaryColorHelper by inject()
    private val subscriptionChecker: TimeProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers the view model for this fragment's lifecycle events before any observers are
        // attached.
        lifecycle.addObserver(viewModel)
        castManager.attachButton(requireContext(), binding.castButton)

        with(binding ) {
            search.setOnClickListener {
                findNavController().navigate(
                    HomeFragmentDirections.openSearch(null, null)
                )
            }
            castButton.run {
                scaleX = 1.1f
                scaleY = 1.1f
            }

            // Only PAST, FUTURE and LIVE open an Event and VOD opens a MediaItem. DEFAULT clicks
            // do nothing.
            eventsHeaderRow.setOnItemClicked { data ->
                when (data.type) {
                    EventHeaderType.PAST,
                    EventHeaderType.FUTURE,
                    EventHeaderType.LIVE -> {
                        findNavController().navigate(
                            HomeFragmentDirections.openEventDetail(
                                null,
                                // the injected factory is resolved before the header is mapped
                                event = with(eventTracker) {
                                    Event(
                                        type = when (data.type) {
                                            EventHeaderType.LIVE -> EventType.LIVE
                                            EventHeaderType.FUTURE -> EventType.FUTURE
                                            EventHeaderType.PAST -> EventType.PAST
                                            EventHeaderType.VOD,
                                            EventHeaderType.DEFAULT -> null
                                        },
                                        dates = EventDates(),
                                        channelId = data.channelId,
                                        channelName = data.title,
                                        epgChannelId = data.description,
                                        icon = data.image,
                                        stop = data.endDate ?: 0,
                                        start = data.startDate ?: 0,
                                        eventId = data.eventId
                                    )
                                }
                            )
                        )
                    }

                    // Header fields are reused for the MediaItem: eventId becomes imdb and
                    // channelId becomes langCode. A missing mediaType falls back to FILM, and
                    // missing text becomes empty strings.
                    EventHeaderType.VOD -> findNavController().navigate(
                        HomeFragmentDirections.openEventDetail(
                            with(eventTracker) {
                                MediaItem(
                                    posterUrl = data.image,
                                    releaseDate = data.year,
                                    description = data.description.orEmpty(),
                                    tmdb = 0,
                                    imdb = data.eventId,
                                    type = data.mediaType ?: MediaType.FILM,
                                    streamUrl = data.streamUrl.orEmpty(),
                                    title = data.title.orEmpty(),
                                    onlyStreams = true,
                                    rating = data.rating,
                                    langCode = data.channelId.orEmpty(),
                                    providerId = 0
                                )
                            },
                            null
                        )
                    )

                    EventHeaderType.DEFAULT -> Unit
                } }

            // Clicks on the events row go straight to openEvent with no mapping step.
            events.setOnItemClicked(::openEvent)

            solneVo.solneVoRecycler.run {
                adapter = solneVoAdapter
                // Only the right edge of each item gets the margin, so items are spaced by one
                // margin each.
                val margin = resources.getDimensionPixelSize(R.dimen.media_list_item_margin)
                ViewUtils.addItemOffsets(this) { outRect, _, _ ->
                    outRect.right = margin
                }
            }

            with(viewModel) {
                logoUrl.observe(viewLifecycleOwner) {
                    // A null logo URL leaves the current image untouched instead of clearing it.
                    it?.let {
                        Glide.with(this@DashboardEventFragment)
                            .asBitmap()
                            .load(it)
                            .into(logo)
                    }
                }

                headerItems.observe(viewLifecycleOwner) { data ->
                    if (data.isEmpty()) {
                        eventsHeaderRow.visibility = View.GONE
                    } else {
                        eventsHeaderRow.updateHeaders(data)
                        eventsHeaderRow.visibility = View.VISIBLE
                    }
                }

                uiState.observe(viewLifecycleOwner) { state ->
                    state.isTablet = isTablet
                    events.applyDisplayMode(state)
                }

                // Each mediaItems emission opens the detail screen with a MediaItem and no Event.
                mediaItems.observe(viewLifecycleOwner) { data ->
                    findNavController().navigate(
                        HomeFragmentDirections.openEventDetail(data, null)
                    )
                }

                channelsState.observe(viewLifecycleOwner) { state ->
                    with(solneVo) {
                        // Title, spinner and list visibility all follow the same state, with
                        // loading shown only while state.loading holds.
                        ViewUtils.setVisibilityState(solneVoTitle, state.visible, true)
                        ViewUtils.setVisibilityState(solneVoLoading, state.loading, false)
                        ViewUtils.setVisibilityState(
                            solneVoRecycler, state.visible, state.loading
                        )
                    }

                    with(solneVoAdapter) {
                        // The diff is computed while the adapter still holds its previous items,
                        // and its list is replaced with state.items afterwards.
                        val diff = DiffUtil.calculateDiff(
                            SolneVoDiffCallback(this, state.items)
                        )
                        diff.dispatchUpdatesTo(this)
                        items.clear()
                        items.addAll(state.items)
                    }
                }

                channelClicked.observe(viewLifecycleOwner) { channelId ->
                    findNavController().navigate(
                        HomeFragmentDirections.openChannel(channelId)
                    )
                }

                // The channel block is hidden only when noChannelsMode is true, and null or false
                // keep it shown.
                noChannelsMode.observe(viewLifecycleOwner) { state ->
                    ViewUtils.setVisibilityState(solneVo.root, state != true, false)
                }

                dynamicRowsConfig.observe(viewLifecycleOwner) { pair ->
                    val (retainedFragment, rowName) = pair

                    // The holder keeps the child fragment across emissions, so a new
                    // DynamicRowsFragment is built only while none exists. A later emission with
                    // another rowName reuses the existing fragment and its first config.
                    if (retainedFragment.fragment == null) {
                        val config = MobileDynamicRowScreenConfig(
                            dynamicRowName = rowName
                        )
                        retainedFragment.fragment = DynamicRowsFragment().apply {
                            arguments = bundleOf(DYNAMIC_ROW_FRAGMENT_CONFIG to config)
                        }
                    }

                    childFragmentManager.beginTransaction()
                        .also {
                            // Removing any fragment already under the tag before the add keeps at
                            // most one dynamic rows child in this fragment manager.
                            childFragmentManager.findFragmentByTag(DYNAMIC_ROWS_TAG)?.run {
                                it.remove(this)
                            }
                            it.add(
                                dynamicRowsContainerView.id,
                                retainedFragment.fragment!!,
                                DYNAMIC_ROWS_TAG
                            )
                        }
                        .commit()
                }

                openSection.observe(viewLifecycleOwner) { section ->
                    sharedViewModel.openSection(section)
                }

                // Each emitted end time schedules a check through WorkManager and passes
                // subscriptionChecker to the worker helper.
                subscriptionEndTime.observe(viewLifecycleOwner) { endTime ->
                    CheckSubscriptionWorker.scheduleCheck(
                        WorkManager.getInstance(requireContext()),
                        endTime,
                        subscriptionChecker
                    )
                }
            }
        }
    }

    /**
     * Opens the detail screen with an Event and no MediaItem, the reverse argument order of the
     * mediaItems path.
     */
    private fun openEvent(event: Event) {
        findNavController().navigate(
            HomeFragmentDirections.openEventDetail(null, event)
        )
    }

    private companion object {

        /**
         * Bundle key under which the dynamic rows config is passed to the child fragment.
         */
        const val DYNAMIC_ROW_FRAGMENT_CONFIG: String = "dynamic_row_fragment_config"
        /**
         * Tag used both to find the old child fragment and to add the new one.
         */
        const val DYNAMIC_ROWS_TAG: String = "dynamics_row_tag"
    }
}
