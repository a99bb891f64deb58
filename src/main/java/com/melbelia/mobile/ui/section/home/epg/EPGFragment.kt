/*
 * Shows an electronic programme guide in two lists: every channel, and the programmes of one
 * selected channel. Each list has its own EpgAdapter, and both are filled from EPGViewModel
 * LiveData observers. The view binding is assembled by hand from the inflated layout, and
 * onCreateView hands back its root. onViewCreated attaches the adapters, adjusts the layout for
 * tablet landscape, registers back handling and the observers, and then passes any selected
 * channel argument to the view model. Back presses are handled only between onResume and onPause.
 */
package com.melbelia.mobile.ui.section.home.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.melbelia.common.util.DeviceInfo
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.view.HeaderView
import com.melbelia.mobile.ui.view.LoadingEPGView
import com.melbelia.mobile.cablecolor.databinding.FragmentEpgBinding
import com.melbelia.mobile.cablecolor.databinding.LayoutAllChannelsBinding
import com.melbelia.mobile.cablecolor.databinding.LayoutSingleChannelBinding
import directions.VodDetailsDirections
import epg.ui.EpgAdapter
import epg.ui.EPGFragmentArgs as EpgFragmentArgs
import navigation.args.OpenProgramDetail as OpenProgramDetailArgs
import observer.FragmentEventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import scroll.ScrollRunnable
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import viewutil.ViewUtils.setVisibilityState

class EPGFragment : Fragment() {

    private val viewModel by viewModel<EPGViewModel>()

    // Binds the inflated layout, failing fast when a required view is missing
    private val binding: FragmentEpgBinding by lazy {
        // Inflated with no parent. Because the binding is lazy on the fragment and not on its
        // view, the same root is built once and returned on every later onCreateView of this
        // instance.
        val root = layoutInflater.inflate(R.layout.fragment_epg, null, false)
        val allChannelsRoot = ViewBindings.findChildViewById<View>(root, R.id.all_channels)
            ?: throw missingViewError(root, R.id.all_channels)
        val allChannelsRecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(allChannelsRoot, R.id.all_channels_recycler_view)
                ?: throw missingViewError(allChannelsRoot, R.id.all_channels_recycler_view)
        val allChannelsDivider = ViewBindings.findChildViewById<View>(allChannelsRoot, R.id.divider)
            ?: throw missingViewError(allChannelsRoot, R.id.divider)
        // The header is looked up only so that a missing header fails here; the result is dropped
        // and is not passed to LayoutAllChannelsBinding.
        ViewBindings.findChildViewById<HeaderView>(allChannelsRoot, R.id.header)
            ?: throw missingViewError(allChannelsRoot, R.id.header)
        val allChannelsLoading = ViewBindings.findChildViewById<LoadingEPGView>(allChannelsRoot, R.id.loading)
            ?: throw missingViewError(allChannelsRoot, R.id.loading)
        val updatingText = ViewBindings.findChildViewById<TextView>(allChannelsRoot, R.id.updatingText)
            ?: throw missingViewError(allChannelsRoot, R.id.updatingText)
        // The cast throws ClassCastException if the all_channels root is not a ConstraintLayout;
        // the same applies to single_channel below.
        val allChannels = LayoutAllChannelsBinding(
            allChannelsRoot as ConstraintLayout,
            allChannelsRecyclerView,
            allChannelsDivider,
            allChannelsLoading,
            updatingText
        )
        val singleChannelRoot = ViewBindings.findChildViewById<View>(root, R.id.single_channel)
            ?: throw missingViewError(root, R.id.single_channel)
        val channelImage = ViewBindings.findChildViewById<AppCompatImageView>(singleChannelRoot, R.id.channel_image)
            ?: throw missingViewError(singleChannelRoot, R.id.channel_image)
        val channelTitle = ViewBindings.findChildViewById<TextView>(singleChannelRoot, R.id.channel_title)
            ?: throw missingViewError(singleChannelRoot, R.id.channel_title)
        val singleChannelDivider = ViewBindings.findChildViewById<View>(singleChannelRoot, R.id.divider)
            ?: throw missingViewError(singleChannelRoot, R.id.divider)
        val header = ViewBindings.findChildViewById<HeaderView>(singleChannelRoot, R.id.header)
            ?: throw missingViewError(singleChannelRoot, R.id.header)
        val singleChannelLoading = ViewBindings.findChildViewById<LoadingEPGView>(singleChannelRoot, R.id.loading)
            ?: throw missingViewError(singleChannelRoot, R.id.loading)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(singleChannelRoot, R.id.recycler_view)
            ?: throw missingViewError(singleChannelRoot, R.id.recycler_view)
        val singleChannel = LayoutSingleChannelBinding(
            singleChannelRoot as ConstraintLayout,
            channelImage,
            channelTitle,
            singleChannelDivider,
            header,
            singleChannelLoading,
            recyclerView
        )
        // Unlike the other lookups this one has no fallback throw, so viewSwitcher may be null;
        // the loadingState observer handles that with a safe call.
        val viewSwitcher = ViewBindings.findChildViewById<ViewSwitcher>(root, R.id.view_switcher)
        FragmentEpgBinding(root, allChannels, singleChannel, viewSwitcher)
    }
    private val deviceInfo: DeviceInfo by inject()
    /**
     * Recomputed on every read, so it reflects the orientation at the moment of access. The
     * adapters read it only once, when their lazy initializers run.
     */
    private val isFullscreen get() = (deviceInfo.isTablet() && deviceInfo.isLandscape())
    /**
     * Starts enabled; onPause and onResume toggle it so that a paused fragment does not consume
     * back presses.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dismissEpg()
        }
    }
    /**
     * First created in onViewCreated, which fixes highlightSelected for this adapter's lifetime.
     * Tapping a channel opens that channel's single-channel guide through the view model.
     */
    private val allChannelsAdapter by lazy {
        EpgAdapter(
            highlightSelected = isFullscreen,
            onChannelClick = { channel ->
                viewModel.showSingleChannelEPG(channel.channel, true)
            },
            onProgramClick = { program ->
                findNavController().navigate(OpenProgramDetailArgs(program.epgItem))
            },
            onEpgItemClick = viewModel::onPlayEPGItemClicked
        )
    }
    /**
     * This adapter has no channel click. Its items go to onPlayItemClicked, while the all-channels
     * list uses onPlayEPGItemClicked.
     */
    private val singleChannelAdapter by lazy {
        EpgAdapter(
            centerDateHeaders = isFullscreen,
            onChannelClick = null,
            onProgramClick = { program ->
                findNavController().navigate(OpenProgramDetailArgs(program.epgItem))
            },
            onEpgItemClick = viewModel::onPlayItemClicked
        )
    }

    /**
     * Returns the exception instead of throwing it, so each lookup can write throw at the call
     * site and the binding initializer still compiles as an expression.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onPause() {
        super.onPause()
        backCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are unused; the root comes from the lazy binding.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        binding.allChannels.allChannelsRecyclerView.adapter = allChannelsAdapter
        binding.singleChannel.recyclerView.adapter = singleChannelAdapter
        binding.singleChannel.header.apply {
            // The single-channel header is visible only outside fullscreen, with invisible = true
            // passed as the hidden mode. Its back action dismisses the guide, the same as the
            // system back callback.
            setVisibilityState(!isFullscreen, invisible = true)
            onBackPressed = {
                viewModel.dismissEpg()
            }
        }
        // There is no else branch, so outside fullscreen the layout's own background remains.
        if (isFullscreen) {
            binding.singleChannel.root.setBackgroundResource(R.color.epg_single_channel_tablet_background)
        }
        // Both dividers show only in fullscreen, the opposite of the header rule above.
        binding.allChannels.divider.setVisibilityState(isFullscreen, invisible = false)
        binding.singleChannel.divider.setVisibilityState(isFullscreen, invisible = false)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed, and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            binding.viewSwitcher?.displayedChild = if (loading) 1 else 0
        }
        viewModel.emptyEvent.observe(viewLifecycleOwner, FragmentEventObserver(5, this))
        viewModel.channelSections.observe(viewLifecycleOwner) { sections ->
            allChannelsAdapter.submitItems(sections.first)
        }
        viewModel.selectedChannelIndex.observe(viewLifecycleOwner) {
            // The scroll is skipped when the selected index is not below allChannelsAdapter.getNumberOfSections().
            if (it < allChannelsAdapter.getNumberOfSections()) {
                // The position is the section header position shifted by two, so header position 3 scrolls to 5.
                val position = allChannelsAdapter.getAdapterPositionForSectionHeader(it) + 2
                binding.allChannels.allChannelsRecyclerView.scrollToPosition(position)
            }
        }
        viewModel.updatingEpgState.observe(viewLifecycleOwner) {
            // The updating text and the loading view are set opposite to each other. The loading
            // observer below also sets the all-channels loading view, so whichever emits last
            // decides its visibility.
            binding.allChannels.updatingText.setVisibilityState(it, invisible = false)
            binding.allChannels.loading.setVisibilityState(!it, invisible = false)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.allChannels.loading.isVisible = loading
            // The recycler view is hidden while loading, so it and the loading view never show
            // together from this observer.
            binding.allChannels.allChannelsRecyclerView.isVisible = !loading
        }
        viewModel.channelIdEvent.observe(viewLifecycleOwner) { channelId ->
            findNavController().navigate(VodDetailsDirections.actionOpenPlay(channelId))
        }
        viewModel.channelName.observe(viewLifecycleOwner) { channelName ->
            binding.singleChannel.channelTitle.text = channelName
        }
        viewModel.channelImage.observe(viewLifecycleOwner) { imageUrl ->
            val context = requireContext()
            // The corner radius comes from a dimension resource, and the image is centre-cropped
            // before rounding. clone() gives into() a copy of the built request.
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .transform(CenterCrop(), RoundedCorners(binding.root.resources.getDimensionPixelSize(R.dimen.home_channel_corners_small)))
                .transition(BitmapTransitionOptions.withCrossFade())
                .clone()
                .into(binding.singleChannel.channelImage)
        }
        viewModel.sectionList.observe(viewLifecycleOwner) {
            singleChannelAdapter.submitItems(it)
        }
        viewModel.scrollToIndex.observe(viewLifecycleOwner) { position ->
            val recyclerView = binding.singleChannel.recyclerView
            // The !! throws if the view model emits a null position.
            recyclerView.scrollToPosition(position!!)
            // The runnable goes to the view's message queue, so it runs after this observer
            // returns rather than during the scrollToPosition call.
            recyclerView.post(ScrollRunnable(recyclerView, 0, 1))
        }
        // The loading view and the single-channel list are always set to opposite visibility.
        viewModel.epgLoading.observe(viewLifecycleOwner) {
            binding.singleChannel.loading.setVisibilityState(it, invisible = false)
            binding.singleChannel.recyclerView.setVisibilityState(!it, invisible = false)
        }
        viewModel.playItemEvent.observe(viewLifecycleOwner) {
            // A null event throws at !!; otherwise the pair's first and second values become the
            // playback arguments.
            findNavController().navigate(
                VodDetailsDirections.actionOpenPlay(
                    it!!.first,
                    it.second
                )
            )
        }
        // Runs after every observer is registered. The bundle's class loader is set before any
        // value is read from it.
        arguments?.let {
            it.setClassLoader(EpgFragmentArgs::class.java.classLoader)
            // A missing key and a stored null both give null, and in either case onChannelSelected
            // is not called.
            val selectedChannelId = if (it.containsKey("selected_channel_id")) {
                it.getString("selected_channel_id")
            } else {
                null
            }
            if (selectedChannelId != null) {
                viewModel.onChannelSelected(selectedChannelId)
            }
        }
    }
}
