/*
 * Hosts the main signed-in screen: a drawer, a bottom navigation bar bound to a NavController, and
 * a navigation host showing home, guide, player and detail screens. HomeViewModel's live data show
 * or hide bar items, choose the start destination by user type and open the player.
 * HomeSharedViewModel records the selected navigation item and delivers pending events. Bar taps
 * pass through onNavigationItemSelected before the NavController navigates. The theme manager's
 * primary color tints the bar background in onCreate and on each reported color change until
 * onDestroy removes the listener.
 */
package com.melbelia.mobile.ui.section.home

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.commit
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import com.melbelia.common.BaseApp
import com.melbelia.common.domain.model.UserType
import com.melbelia.common.ui.model.NavigationItemType
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.authorization.sessionlimited.SessionLimitedActivity
import com.melbelia.mobile.ui.section.base.BaseActivity
import com.melbelia.mobile.ui.section.home.epg.EPGFragment
import com.melbelia.mobile.ui.section.home.epg.detail.ProgramDetailFragment
import com.melbelia.mobile.ui.section.home.media.detail.MediaDetailFragment
import com.melbelia.mobile.ui.section.home.media.detail.MediaDetailFragmentArgs
import com.melbelia.mobile.ui.section.home.epg.detail.ProgramDetailFragmentArgs
import com.melbelia.mobile.ui.section.home.epg.EPGViewModel
import navigation.startDestinationId
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.melbelia.mobile.ui.section.home.menu.NavigationMenuFragment
import com.melbelia.mobile.ui.section.player.tv.TVPlayerActivityArgs
import com.melbelia.mobile.cablecolor.databinding.ActivityHomeBinding
import listeners.DestinationChangedListener
import listeners.MoreMenuClickListener
import app.media.ui.OpenMediaDetailArgs
import navigation.args.OpenProgramDetail as OpenProgramDetailArgs
import observers.PendingEventObserver
import repository2.UserRepository as AppRepository
import app.session.SessionManager
import androidx.diffing.PrimaryColorHelper as ThemeManager
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewutil.ActivityUiUtils.isActivityOnTop

class HomeActivity : BaseActivity() {

    companion object {
        /**
         * Only the home and guide ids map to an item type. Any other id, or null, gives null, so
         * callers leave the recorded navigation item unchanged.
         */
        private fun Int?.toNavigationItemType() = when (this) {
            R.id.navigation_home -> NavigationItemType.HOME
            R.id.navigation_epg -> NavigationItemType.TV_GUIDE
            else -> null
        }
    }

    /**
     * View binding
     */
    private val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    /**
     * ViewModels
     */
    private val homeViewModel: HomeViewModel by viewModel()
    private val sharedViewModel: HomeSharedViewModel by viewModel()

    /**
     * Lazy and looked up by container id, so the first access has to come after setContentView in
     * onCreate.
     */
    private val navHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment }

    private val navController by lazy { navHostFragment.navController }

    private val appRepository: AppRepository by inject()
    private val themeManager: ThemeManager by inject()
    private val sessionChecker: SessionManager by inject()

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // setupWithNavController installs its own selection listener, and the
        // setOnItemSelectedListener call below replaces it. Every tap then reaches
        // onNavigationItemSelected, which navigates itself through onNavDestinationSelected.
        binding.bottomNavView.let { bottomNavView ->
            bottomNavView.setupWithNavController(navController)

            // Main menu item
            bottomNavView.menu.findItem(R.id.navigation_more).setOnMenuItemClickListener(MoreMenuClickListener(this))

            bottomNavView.setOnItemSelectedListener { menuItem ->
                onNavigationItemSelected(menuItem)
            }
        }

        navController.addOnDestinationChangedListener(DestinationChangedListener(this))

        // Only on first creation. After recreation the fragment manager restores the menu fragment
        // itself, and adding it again would stack a second copy in the drawer container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(binding.navigationView.id, NavigationMenuFragment())
            }
        }

        tintBottomNavigationColors()

        sharedViewModel.navigationItem.value = NavigationItemType.HOME

        // Each emitted value opens the player destination with that value as channelId. The other
        // three argument keys are written explicitly as null, and each one uses the put method
        // that matches whether the type implements Parcelable or Serializable.
        homeViewModel.selectedChannelName.observe(this) { channelId ->
            val args = TVPlayerActivityArgs(channelId)
            val bundle = Bundle()
            bundle.putString("channelId", args.channelId)
            if (Parcelable::class.java.isAssignableFrom(PlayEPGItem::class.java)) {
                bundle.putParcelable("play_epg_item", null)
            } else if (Serializable::class.java.isAssignableFrom(PlayEPGItem::class.java)) {
                bundle.putSerializable("play_epg_item", null)
            }
            if (Parcelable::class.java.isAssignableFrom(CastItem::class.java)) {
                bundle.putParcelable("cast_item", null)
            } else if (Serializable::class.java.isAssignableFrom(CastItem::class.java)) {
                bundle.putSerializable("cast_item", null)
            }
            if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                bundle.putParcelable("event", null)
            } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
                bundle.putSerializable("event", null)
            }
            navController.navigate(R.id.tv_player, bundle, null)
        }

        // Both the player and guide items follow this flag. The guide item is also driven by
        // hasPlayableChannels below, so whichever of the two emits last decides its visibility.
        homeViewModel.hasChannels.observe(this) { visible ->
            val menu = binding.bottomNavView.menu
            listOf(
                menu.findItem(R.id.tv_player),
                menu.findItem(R.id.navigation_epg)
            ).forEach {
                it.isVisible = visible
            }
        }

        homeViewModel.hasPlayableChannels.observe(this) { visible ->
            binding.bottomNavView.menu.findItem(R.id.navigation_epg).isVisible = visible
        }

        // Example: SPORT starts at dashboard_sport_fragment, and every other type starts at
        // dashboard_fragment. Writing null back afterwards makes the observer fire again with
        // null, which the let skips, so each user type is applied once and is not redelivered on a
        // later subscription.
        homeViewModel.userType.observe(this) { userType ->
            userType?.let { userType ->
                val startDestinationId = when (userType) {
                    UserType.SPORT -> R.id.dashboard_sport_fragment
                    else -> R.id.dashboard_fragment
                }

                // Has to run before navigateToHome, which reads graph.startDestinationId to pick
                // its target.
                navController.graph.setStartDestination(startDestinationId)
                navigateToHome()

                homeViewModel.userType.value = null
            }
        }

        homeViewModel.isSportUser.observe(this) {
            val calendar = binding.bottomNavView.menu.findItem(R.id.navigation_calendar)
            // findItem returns null when the menu has no calendar item, hence the safe call.
            calendar?.isVisible = it
        }

        sharedViewModel.pendingEvent.observe(this, PendingEventObserver(this, 1))

        // Paired with the removal in onDestroy, so the theme manager does not keep calling into a
        // destroyed activity.
        themeManager.listeners.add(onPrimaryColorChanged)
        val application = application as BaseApp
        if (sessionChecker.isActive()) {
            application.onSessionLimited()

            if (!isActivityOnTop(SessionLimitedActivity::class.java)) {
                Log.d("Sessionnn", "Entramos main")
                application.onSessionLimited()
                if (!application.isActivityOnTop(SessionLimitedActivity::class.java)) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an activity.
                    val intent = Intent(application, SessionLimitedActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    application.startActivity(intent)
                }
            }
        }
    }

    /**
     * For the media detail, program detail and guide destinations, the current fragment is popped
     * and opened again with its own arguments, so it is rebuilt for the new configuration. Nothing
     * happens if the fragment or its arguments cannot be found, and other destinations are left
     * untouched.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (navController.currentDestination?.id) {
            R.id.navigation_media_detail -> {
                val mediaDetailFragment = navHostFragment
                    .childFragmentManager
                    .fragments
                    .filterIsInstance<MediaDetailFragment>()
                    .firstOrNull()

                mediaDetailFragment?.arguments?.let { MediaDetailFragmentArgs.fromBundle(it) }?.let { args ->
                    navController.popBackStack()
                    // Recreate media detail fragment
                    navController.navigate(OpenMediaDetailArgs(args.mediaItem, args.event))
                }
            }
            R.id.navigation_program_detail -> {
                val programDetailFragment = navHostFragment.childFragmentManager.fragments
                    .filterIsInstance<ProgramDetailFragment>()
                    .firstOrNull()

                programDetailFragment?.arguments?.let { ProgramDetailFragmentArgs.fromBundle(it) }?.let { args ->
                    navController.popBackStack()
                    // Recreate program detail fragment
                    navController.navigate(OpenProgramDetailArgs(args.epgItem))
                }
            }
            // The guide is reopened with the channel id currently held by the fragment's
            // EPGViewModel, so the selected channel survives the rebuild.
            R.id.navigation_epg -> { // redraw EPG
                val epgFragment = navHostFragment.childFragmentManager.fragments
                    .filterIsInstance<EPGFragment>()
                    .firstOrNull()

                epgFragment?.let {
                    navController.popBackStack()
                    // Recreate EPG fragment
                    navController.navigate(
                        R.id.open_guide, bundleOf(
                            "selected_channel_id" to epgFragment.getViewModel<EPGViewModel>().channelId.value
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns whether the bar should mark the tapped item as selected. Items are matched by their
     * title text against the current string resources. Titles not listed here fall through with
     * result true and navigate normally.
     */
    private fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        var result = true

        when (menuItem.title) {
            getString(R.string.title_tv) -> {
                homeViewModel.onTVClicked()
                // Returning false keeps the previous item highlighted and skips the navigation
                // below.
                result = false // Prevent menu item is selected
            }
            getString(R.string.title_home) -> {
                sharedViewModel.selectNavigationItem(NavigationItemType.HOME)
                navigateToHome()
            }
            getString(R.string.title_tv) -> {
                sharedViewModel.selectNavigationItem(NavigationItemType.TV)
            }
            getString(R.string.title_tv_calendar) -> {
                sharedViewModel.selectNavigationItem(NavigationItemType.EVENTS_CALENDAR)
            }
            getString(R.string.title_tv_guide) -> {
                sharedViewModel.selectNavigationItem(NavigationItemType.TV_GUIDE)
            }
        }

        if (result) {
            // Navigates to the destination whose id matches the menu item id. Only then are home
            // and guide recorded through navigationItem.
            menuItem.onNavDestinationSelected(navController)
            menuItem.itemId.toNavigationItemType()?.let {
                sharedViewModel.navigationItem.value = it
            }
        }

        return result
    }

    /**
     * Opens the start destination and pops everything above the graph root. Because inclusive is
     * false, the graph itself stays on the stack. Example: from guide then program detail, both
     * are removed and only home remains, so the next back press finishes the activity.
     */
    private fun navigateToHome() {
        navController.navigate(
            navController.graph.startDestinationId,
            null,
            NavOptions.Builder().setPopUpTo(navController.graph.id, false).build()
        )
    }

    override fun onBackPressed() {
        val drawer = binding.drawerLayout
        // Order matters. An open drawer is closed first. Only then does back on the start
        // destination finish the activity, and every other case uses the default back handling.
        when {
            drawer.isDrawerOpen(GravityCompat.START) -> drawer.closeDrawers() // Close drawer
            navController.currentDestination.let { currentDestination ->
                currentDestination != null && navController.graph.startDestinationId == currentDestination.id
            } -> finish() // Close app on the start destination
            else -> super.onBackPressed()
        }
    }

    /**
     * The casts assume a fixed resource structure. The background is a state list whose first
     * child is a layer list, and that layer list's bottom layer is a gradient shape. Only that
     * shape's fill is set to the primary color before the state list is applied as the item
     * background.
     */
    private fun tintBottomNavigationColors() {
        val bottomNav = binding.bottomNavView
        val states = AppCompatResources.getDrawable(this, R.drawable.bottom_navigation_background) as StateListDrawable
        val drawable = (states.constantState as DrawableContainer.DrawableContainerState).children[0]
        val layerDrawable = drawable as LayerDrawable
        val menuBackground = layerDrawable.getDrawable(0) as GradientDrawable
        menuBackground.setColor(themeManager.primaryColor)
        bottomNav.itemBackground = states
    }

    /**
     * Initialized at construction, so it is already set when onCreate registers it, even though it
     * is declared further down. Holding it in a field lets onDestroy remove the same reference
     * that onCreate added.
     */
    private val onPrimaryColorChanged = ::tintBottomNavigationColors

    override fun onDestroy() {
        super.onDestroy()
        themeManager.listeners.remove(onPrimaryColorChanged)
    }
}
