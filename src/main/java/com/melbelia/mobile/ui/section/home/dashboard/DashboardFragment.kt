/*
 * Connects the dashboard's view model to its views. onViewCreated attaches the view model to the
 * view lifecycle, makes the search button navigate, and puts the lazily built now-on-TV adapter on
 * the pager. Each observer then applies one kind of view-model output: the logo, diffs of the
 * channel list, hiding the channel block, opening media detail, starting the subscription screen,
 * or mounting the dynamic rows child fragment. The binding is created once for each fragment
 * instance. The pager's page callback is registered in onViewCreated and removed in onDestroyView.
 */
package com.melbelia.mobile.ui.section.home.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import app.media.ui.OpenMediaDetailArgs
import androidx.diffing.PrimaryColorHelper
import com.bumptech.glide.Glide
import com.melbelia.common.ui.model.NavigationItemType
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.FragmentDashboardBinding
import com.melbelia.mobile.ui.model.MobileDynamicRowScreenConfig
import com.melbelia.mobile.ui.section.account.subscription.SubscriptionNeededActivity
import com.melbelia.mobile.ui.section.dynamicrows.DynamicRowsFragment
import com.melbelia.mobile.ui.section.home.HomeSharedViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.openPlayerDirections
import solnevo.DashboardPageCallback
import solnevo.SolneVoAdapter
import solnevo.SolneVoDiffCallback

/**
 * Home's start screen: the logo and search, the channels on air now, and the "home" dynamic rows.
 */
class DashboardFragment : Fragment() {

    /**
     * Built from layoutInflater on first use and kept for the fragment's life, so onCreateView
     * returns the same root each time the view is recreated.
     */
    private val binding by lazy { FragmentDashboardBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<DashboardViewModel>()
    /**
     * Held as a Lazy rather than delegated, so callers read it through .value; Koin scopes it to
     * the host activity, so the activity's other fragments share it.
     */
    val sharedViewModel = sharedViewModel<HomeSharedViewModel>()
    private val primaryColorHelper: PrimaryColorHelper by inject()
    /**
     * Lazy because it needs the binding's pager; this one instance is both registered and
     * unregistered, so the two calls always match.
     */
    private val pageCallback by lazy { DashboardPageCallback(this, binding.nowOnTvPager) }

    /**
     * A Lazy, not a delegate: the pager setup and the channels observer share this one adapter
     * through .value. Its click callback opens the player on the clicked channel id.
     */
    val solneVoAdapter = lazy {
        SolneVoAdapter(primaryColorHelper, { channelId -> openChannel(channelId) }, isTablet())
    }

    /**
     * Read from resources, so the fragment must be attached when this is called.
     */
    fun isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties the view model to the view's lifecycle, not the fragment's, so it follows each
        // recreation of the view.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.search.setOnClickListener {
            findNavController().navigate(R.id.open_search)
            // Keeps the home navigation selection in step with the search screen that was just
            // opened.
            sharedViewModel.value.selectNavigationItem(NavigationItemType.SEARCH)
        }
        binding.nowOnTvPager.adapter = solneVoAdapter.value
        binding.nowOnTvPager.registerOnPageChangeCallback(pageCallback)

        viewModel.logoUrl.observe(viewLifecycleOwner) { url ->
            Glide.with(binding.logo).load(url).into(binding.logo)
        }
        viewModel.channelsState.observe(viewLifecycleOwner) { state ->
            binding.nowOnTvTitle.isVisible = state.visible
            binding.nowOnTvPager.isVisible = state.visible
            val adapter = solneVoAdapter.value
            // DiffUtil compares the adapter's current items with state.items, so only the changed
            // pages are rebound.
            val diff = DiffUtil.calculateDiff(SolneVoDiffCallback(adapter, state.items))
            // The payloads are read from the adapter's old items, so they go out before the swap.
            diff.dispatchUpdatesTo(adapter)
            // The list is replaced only after dispatch, and it then ends equal to state.items for
            // the next diff to compare against.
            adapter.items.clear()
            adapter.items.addAll(state.items)
        }
        viewModel.noChannelsMode.observe(viewLifecycleOwner) { noChannels ->
            if (noChannels == true) {
                binding.nowOnTvTitle.isVisible = false
                binding.nowOnTvPager.isVisible = false
            }
        }
        viewModel.mediaItems.observe(viewLifecycleOwner) { mediaItem ->
            findNavController().navigate(OpenMediaDetailArgs(mediaItem = mediaItem, event = null))
        }
        viewModel.subscriptionStatus.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), SubscriptionNeededActivity::class.java))
        }
        // Each target replaces whatever fragment sits under the tag. The retainer's fragment is
        // reused when set; otherwise a new DynamicRowsFragment is built for configId and stored
        // back in the retainer, so later emissions re-add that same instance rather than building
        // another.
        viewModel.navigationTarget.observe(viewLifecycleOwner) { (retainer, configId) ->
            childFragmentManager.commit {
                childFragmentManager.findFragmentByTag("dynamics_row_tag")?.let { remove(it) }
                add(binding.dynamicRowsContainer.id, retainer.fragment ?: DynamicRowsFragment().apply {
                    arguments = bundleOf("dynamic_row_fragment_config" to MobileDynamicRowScreenConfig(configId))
                }.also {
                    retainer.fragment = it
                }, "dynamics_row_tag")
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated. The binding, and so the pager, outlives
        // the view, so without this a recreated view would register the same callback a second
        // time.
        binding.nowOnTvPager.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroyView()
    }

    /**
     * Passed to the adapter as its channel click; navigates to the player for that channel id.
     */
    private fun openChannel(channelId: String) {
        findNavController().navigate(openPlayerDirections(channelId))
    }
}
