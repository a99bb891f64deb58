/*
 * Drives the home screen's side navigation menu. It fills a list from the menu view model, turns
 * item taps into navigation-graph moves, and offers back, login and logout actions. A tapped
 * item's type is recorded in the shared home view model before navigating, and each navigateTo
 * call clears the shared pending event afterwards. Selection highlighting flows back from the
 * shared view model, whose navigationItem and title values each set the adapter's selected
 * position.
 */
package com.melbelia.mobile.ui.section.home.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.livechannel.NavigationItem
import com.melbelia.common.ui.model.NavigationItemType
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.home.HomeSharedViewModel
import com.melbelia.mobile.cablecolor.databinding.FragmentNavigationMenuBinding
import extensions.onClick
import navigation.startDestinationId
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NavigationMenuFragment : Fragment() {

    /**
     * Created once per fragment instance, so every onCreateView call returns the same root view.
     */
    private val binding by lazy { FragmentNavigationMenuBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<NavigationMenuViewModel>()
    private val sharedViewModel by sharedViewModel<HomeSharedViewModel>()

    private val adapter: NavigationItemsMobileAdapter by lazy {
        NavigationItemsMobileAdapter(::handleItemClick)
    }

    /**
     * The type is stored before the switch, so types that reach the else branch still update the
     * shared selection without navigating.
     */
    private fun handleItemClick(item: NavigationItem) {
        sharedViewModel.selectNavigationItem(item.type)
        when (item.type) {
            NavigationItemType.SEARCH -> navigateTo(R.id.navigation_search)
            // Home has no fixed id here and resolves to whatever the graph's start destination is.
            NavigationItemType.HOME -> navigateTo(findNavController().graph.startDestinationId)
            NavigationItemType.TV -> navigateTo(R.id.tv_player)
            NavigationItemType.TV_GUIDE -> navigateTo(R.id.navigation_epg)
            NavigationItemType.EVENTS_CALENDAR -> navigateTo(R.id.navigation_calendar)
            // The dynamic rows screen receives the item's menuId as "row_id" and its text as
            // "title".
            NavigationItemType.DYNAMIC_MENU -> navigateTo(
                destinationId = R.id.navigation_dynamic_rows,
                args = bundleOf(
                    "row_id" to item.menuId,
                    "title" to item.text
                )
            )
            else -> Unit
        }
    }

    private fun navigateTo(destinationId: Int, args: Bundle? = null) {
        findNavController().navigate(
            destinationId,
            args,
            null
        )
        // Runs after the navigate call and clears any event still held by the shared view model.
        sharedViewModel.pendingEvent.value = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.navigationItemsRecyclerView.adapter = adapter
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.account.setOnClickListener { navigateTo(R.id.user_login_navigation) }
        binding.logout.onClick { showLogoutDialog() }
        viewModel.menus.observe(viewLifecycleOwner, adapter::setItems)
        viewModel.versionName.observe(viewLifecycleOwner) { binding.version.text = it }
        viewModel.userName.observe(viewLifecycleOwner) {
            binding.email.text = it
            // The accountVisible observer below also writes this visibility, so the value emitted
            // last decides it.
            binding.email.isVisible = it != null
        }
        viewModel.accountVisible.observe(viewLifecycleOwner) {
            binding.account.isVisible = it
            binding.logout.isGone = it
            binding.email.isVisible = !it
        }
        sharedViewModel.navigationItem.observe(viewLifecycleOwner) { type ->
            val adapter = binding.navigationItemsRecyclerView.adapter as? NavigationItemsMobileAdapter ?: return@observe
            // indexOfFirst returns -1 when no item has this type, and that value is assigned
            // unchanged.
            adapter.selectedPosition = adapter.items.indexOfFirst { it.type == type }
        }
        sharedViewModel.title.observe(viewLifecycleOwner) { title ->
            val adapter = binding.navigationItemsRecyclerView.adapter as? NavigationItemsMobileAdapter ?: return@observe
            // The title is matched against menuId rather than text, so only an item whose menuId
            // equals the title gets highlighted.
            adapter.selectedPosition = adapter.items.indexOfFirst { it.menuId == title }
        }
    }

    /**
     * Logout runs only from the positive button; "No" or cancelling just dismisses the dialog.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setTitle(R.string.logout)
            .setMessage(R.string.logout_question)
            .setPositiveButton(R.string.yes) { _, _ ->
                viewModel.onLogoutClicked()
            }
            .setNegativeButton(R.string.no, null)
            .setCancelable(true)
            .create()
            .show()
    }
}
