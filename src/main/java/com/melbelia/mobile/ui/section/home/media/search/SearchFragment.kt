/*
 * Runs a search screen that shows a media grid or a channel grid, filled from SearchViewModel and
 * driven by typed, voice or tab input. setUpViews installs layout managers, adapters and input
 * listeners. observeViewModel then pushes the view model's LiveData into those adapters and
 * switches which grid is visible. The binding is inflated once per fragment, and on a
 * configuration change both grids are rebuilt and refilled from the view model's latest values.
 * Voice input returns through onActivityResult and is written into the search field.
 */
package com.melbelia.mobile.ui.section.home.media.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melbelia.common.ui.section.home.search.SearchViewModel
import com.melbelia.common.util.DeviceInfo
import com.melbelia.mobile.cablecolor.R
import app.media.ui.ChannelAdapter
import app.media.ui.ChannelDiffCallback
import app.media.ui.OpenMediaDetailArgs
import app.media.ui.OpenTvPlayerArgs
import app.media.ui.SearchEditorActionListener
import app.media.ui.SearchTextWatcher
import app.ui.media.MediaItemAdapter
import com.melbelia.mobile.cablecolor.databinding.FragmentSearchBinding
import viewutil.InfiniteScrollListener
import viewutil.addScrollListener
import viewutil.setVisible
import tabutil.onTabSelected
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : Fragment() {

    /**
     * Read only in initTabs, where it picks the tab layout mode on tablets.
     */
    private val deviceInfo: DeviceInfo by inject()

    val viewModel: SearchViewModel by viewModel()

    /**
     * Lazy and held by the fragment, so onCreateView returns the same inflated root each time and
     * ignores the inflater and container it is given.
     */
    private val binding: FragmentSearchBinding by lazy { FragmentSearchBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registering the view model lets it receive this fragment's lifecycle events directly.
        lifecycle.addObserver(viewModel)
        // Views must be set up before observing, because the observers find the adapters with as?
        // casts and would silently skip updates if no adapter were attached yet.
        setUpViews()
        observeViewModel()
    }

    private fun setUpViews() {
        binding.run {
            // The layout manager is attached before the adapter, so the grid knows its column
            // count when the first items arrive.
            configMediaColumns(mediaRecyclerView)
            mediaRecyclerView.adapter = buildMediaAdapter(mediaRecyclerView)
            configChannelsColumns(channelsRecyclerView)
            channelsRecyclerView.adapter = buildChannelsAdapter()
            // Focus the search field and open the keyboard once the layout has settled
            channelsRecyclerView.postDelayed({
                searchEditText.requestFocus()
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
            searchEditText.apply {
                addTextChangedListener(SearchTextWatcher(this@SearchFragment))
                setOnEditorActionListener(SearchEditorActionListener(this@SearchFragment, searchEditText))
            }
            mic.apply {
                // Voice search is only offered when a recognizer and a microphone are available
                setVisible(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).resolveActivity(requireContext().packageManager) != null &&
                            requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE),
                    false
                )
                setOnClickListener {
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    }.also {
                        // The recognizer's answer comes back to onActivityResult under
                        // REQUEST_SPEECH.
                        startActivityForResult(it, REQUEST_SPEECH)
                    }
                }
            }
            mediaTypeTabLayout.onTabSelected { tab ->
                if (tab != null) {
                    // Every tab added in initTabs carries a SearchType tag, so this cast holds for
                    // all tabs it creates.
                    viewModel.onSearchTypeChanged(tab.tag as SearchViewModel.SearchType)
                }
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) { loading -> binding.loading.setVisible(loading) }
            emptyState.observe(viewLifecycleOwner) { empty -> binding.noResults.setVisible(empty) }

            // Each page gives the items and whether more can be loaded, so the adapter can show or
            // drop its trailing load state.
            results.observe(viewLifecycleOwner) { page ->
                (binding.mediaRecyclerView.adapter as? MediaItemAdapter)?.submitItems(page.items, page.hasMore)
            }

            channels.observe(viewLifecycleOwner) { channels ->
                (binding.channelsRecyclerView.adapter as? ChannelAdapter)?.run {
                    // The diff is calculated synchronously before the adapter's list is cleared,
                    // so the callback can still compare the old contents with the new list;
                    // dispatching afterwards animates only the changed rows.
                    val diffCallback = ChannelDiffCallback(this, channels)
                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    this.channels.run {
                        clear()
                        addAll(channels)
                    }
                    diffResult.dispatchUpdatesTo(this)
                }
            }

            // The two grids are toggled as opposites, so exactly one of them is shown for any
            // value.
            filtersVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.mediaRecyclerView.setVisible(isVisible, true)
                binding.channelsRecyclerView.setVisible(!isVisible, false)
            }

            // Each emitted URL opens the TV player, with the other player arguments left null.
            message.observe(viewLifecycleOwner) { url -> findNavController().navigate(OpenTvPlayerArgs(url, null, null, null)) }
            hasResults.observe(viewLifecycleOwner) { channels -> initTabs(channels) }
        }
    }

    private fun initTabs(channels: Boolean) {
        binding.mediaTypeTabLayout.apply {
            // Tabs are added only on the first emission. If a later emission is true but the first
            // was false, no channels tab appears, but the tablet mode below is still recalculated.
            if (this.tabCount == 0) {
                addTab(createTabFromResource(R.string.search_all).apply { tag = SearchViewModel.SearchType.ALL })
                addTab(createTabFromResource(R.string.search_series).apply { tag = SearchViewModel.SearchType.SERIES })
                addTab(createTabFromResource(R.string.search_films).apply { tag = SearchViewModel.SearchType.FILMS })
                if (channels) addTab(createTabFromResource(R.string.search_channels).apply { tag = SearchViewModel.SearchType.CHANNELS })
            }
        }

        // Adjust tab layout mode for tablets based on orientation and available tabs
        binding.mediaTypeTabLayout.apply {
            // On phones, the mode and gravity from the layout are left unchanged.
            if (deviceInfo.isTablet()) {
                // Example: a tablet in portrait with no channels gets fixed, filling tabs, but
                // adding channels or turning to landscape makes them scroll from the start.
                if (channels || deviceInfo.isLandscape()) {
                    tabMode = TabLayout.MODE_SCROLLABLE
                    tabGravity = TabLayout.GRAVITY_START
                } else {
                    tabMode = TabLayout.MODE_FIXED
                    tabGravity = TabLayout.GRAVITY_FILL
                }
            }
        }
    }

    private fun buildMediaAdapter(recyclerView: RecyclerView): MediaItemAdapter =
        MediaItemAdapter(true, true, true) { media ->
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before leaving, so it does not stay open over the detail
            // screen.
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
            recyclerView.findNavController().navigate(OpenMediaDetailArgs(media))
        }

    private fun buildChannelsAdapter(): ChannelAdapter =
        ChannelAdapter(viewModel::onChannelClicked)

    // set column numbers for channels grid
    private fun configChannelsColumns(recyclerView: RecyclerView) {
        // Read from resources on each call, so a rebuild after rotation picks up any
        // orientation-specific value.
        val columnCount = recyclerView.resources.getInteger(R.integer.search_channel_column_count)
        val itemVerticalSeparatorSize = recyclerView.resources.getDimensionPixelSize(R.dimen.search_channel_vertical_separator)
        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        recyclerView.also { rv ->
            rv.layoutManager = layoutManager
            // Every channel cell gets the same bottom gap and no side gaps.
            rv.addScrollListener { outRect, _, _ -> outRect.bottom = itemVerticalSeparatorSize }
        }
    }

    // set column numbers for media grid
    private fun configMediaColumns(recyclerView: RecyclerView) {
        val columnCount = recyclerView.resources.getInteger(R.integer.search_column_count)
        val layoutManager = GridLayoutManager(requireContext(), columnCount)
        recyclerView.also { rv ->
            rv.layoutManager = layoutManager
            // Paging is driven from here: the listener calls onThresholdReached so the view model
            // can fetch the next results page.
            rv.addOnScrollListener(InfiniteScrollListener(rv, 6, viewModel::onThresholdReached))
        }
        val itemVerticalSeparatorSize = recyclerView.resources.getDimensionPixelSize(R.dimen.search_item_divider)
        recyclerView.addScrollListener { outRect, itemPosition, _ ->
            val rowIndex = itemPosition % columnCount
            val isFirstColumn = rowIndex == 0
            val isLastColumn = rowIndex == columnCount - 1

            outRect.left = if (isFirstColumn) 0 else itemVerticalSeparatorSize / 2
            outRect.right = if (isLastColumn) 0 else itemVerticalSeparatorSize / 2
            outRect.bottom = itemVerticalSeparatorSize
        }
    }

    // restore media items on orientation change
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleScope.launch {
            // The rebuild waits briefly, so it runs after the new configuration has been applied
            // to the views.
            delay(250)
            binding.mediaRecyclerView.also { rv ->
                val manager = rv.layoutManager as? GridLayoutManager
                var recyclerViewState: Int? = null
                if (manager != null) {
                    // The first visible position is captured from the old layout manager before
                    // configMediaColumns replaces it.
                    recyclerViewState = manager.findFirstVisibleItemPosition()
                }
                // Replacing the layout manager and adapter makes the grid take the column count
                // for the new orientation.
                configMediaColumns(rv)
                val adapter = buildMediaAdapter(rv)
                rv.adapter = adapter
                val items = viewModel.results.value
                // A fresh adapter starts empty, so it is refilled from the view model's last page;
                // with no page yet, it stays empty.
                if (items != null) adapter.submitItems(items.items, items.hasMore)
                // Restores the scroll position, so a user near the end of a long list keeps their
                // place after rotating.
                recyclerViewState?.let { rv.scrollToPosition(it) }
            }

            binding.channelsRecyclerView.also { rv ->
                val manager = rv.layoutManager as? GridLayoutManager
                var recyclerViewState: Int? = null
                if (manager != null) {
                    recyclerViewState = manager.findFirstVisibleItemPosition()
                }
                configChannelsColumns(rv)
                val adapter = buildChannelsAdapter()
                rv.adapter = adapter
                val channels = viewModel.channels.value
                if (channels != null) {
                    // The new adapter's list is diffed against the current channels, so every
                    // channel is dispatched as an insertion.
                    val diffResult = DiffUtil.calculateDiff(ChannelDiffCallback(adapter, channels))
                    adapter.channels.run {
                        clear()
                        addAll(channels)
                    }
                    diffResult.dispatchUpdatesTo(adapter)
                }
                recyclerViewState?.let { rv.scrollToPosition(it) }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only speech results are handled here; any other request code is passed to super and then
        // ignored.
        when (requestCode) {
            REQUEST_SPEECH -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val spokenText: String? =
                        data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.getOrNull(0)
                    if (spokenText != null) {
                        // setText fires the field's TextWatcher, so spoken text goes through the
                        // same path as typed text.
                        binding.searchEditText.setText(spokenText)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request code that links the recognizer launch in the mic click handler to its result.
         */
        const val REQUEST_SPEECH = 0
    }
}
