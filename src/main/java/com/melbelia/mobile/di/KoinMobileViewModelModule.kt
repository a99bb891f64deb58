/*
 * Registers Koin factories for the mobile screens' view models, so screens can ask Koin for a view
 * model instead of constructing it themselves. Each viewModel block runs when a screen's
 * ViewModelStoreOwner first requests that type. Its get() calls then look up the remaining
 * dependencies in whichever other Koin modules are loaded alongside MODULE. A dependency that no
 * loaded module defines does not fail at startup; it fails with an exception the first time that
 * view model is created. Blocks with a destructured lambda read runtime values that the caller
 * passes with parametersOf.
 */
package com.melbelia.mobile.di

import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.events.Match
import com.melbelia.mobile.ui.section.account.AccountViewModel
import com.melbelia.mobile.ui.section.account.delete.DeleteAccountViewModel
import com.melbelia.mobile.ui.section.account.delete.result.DeleteAccountResultViewModel
import com.melbelia.mobile.ui.section.authorization.login.LoginViewModel
import com.melbelia.mobile.ui.section.dynamicrows.MobileScrollableDynamicRowsViewModel
import com.melbelia.mobile.ui.section.home.HomeSharedViewModel
import com.melbelia.mobile.ui.section.home.HomeViewModel
import com.melbelia.mobile.ui.section.home.dashboard.DashboardViewModel
import com.melbelia.mobile.ui.section.home.epg.EPGViewModel
import com.melbelia.mobile.ui.section.home.epg.detail.ProgramDetailViewModel
import com.melbelia.mobile.ui.section.home.events.DashboardEventsViewModel
import com.melbelia.mobile.ui.section.home.events.match.MatchDetailViewModel
import com.melbelia.mobile.ui.section.home.menu.NavigationMenuViewModel
import com.melbelia.mobile.ui.section.player.tv.TVPlayerSharedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object KoinMobileViewModelModule {
    /**
     * MODULE is only a definition list; it has no effect until it is passed to Koin's modules(...)
     * together with the modules that supply the use cases, helpers and formatters used below.
     */
    val MODULE: org.koin.core.module.Module = module {
        viewModel {
            LoginViewModel(
                logger = get(),
                getCurrentUserUseCase = get(),
                isRateLimitReachedUseCase = get(),
                getUserLoggedInUseCase = get(),
                handlerWrapper = get(),
                timeProvider = get(),
                confirmAccessCodeUseCase = get(),
                requestEmailLoginCodeUseCase = get(),
                resourceResolver = get(),
                getEditorSignUpConfigUseCase = get(),
                buildInfo = get(),
            )
        }

        viewModel {
            HomeViewModel(
                getLastPlayedChannelUseCase = get(),
                getBrandingUseCase = get(),
                getTVChannelsUseCase = get(),
                updateUserUseCase = get(),
                getUserTypeUseCase = get(),
                updateEPGUseCase = get(),
            )
        }

        viewModel {
            DashboardViewModel(
                fragmentRetainer = get(),
                ispHelper = get(),
                getLiveEPGItemUseCase = get(),
                formatter = get(),
                timeProvider = get(),
                getLogoUseCase = get(),
                isNoChannelsModeUseCase = get(),
                isValidSubscriptionUseCase = get(),
                getLastNTVChannelsWatchedUseCase = get(),
                dispatcherProvider = get(),
            )
        }

        viewModel {
            EPGViewModel(
                tvChannelsUseCase = get(),
                liveEpgItemUseCase = get(),
                isUpdatingEpgUseCase = get(),
                completeMediaEpgUseCase = get(),
                uiMapper = get(),
                resourceResolver = get(),
                timeProvider = get(),
                formatter = get(),
                deviceInfo = get(),
            )
        }

        // Koin reads these parameters by position, so callers must pass the Boolean first and the
        // EPGItem second; passing them the other way round fails the cast when the view model is
        // created. The Boolean is handed on as the expanded argument.
        viewModel { (isParentalMode: Boolean, item: EPGItem) ->
            ProgramDetailViewModel(
                expanded = isParentalMode,
                epgItem = item,
                formatter = get(),
                resourceResolver = get(),
                timeProvider = get(),
                getTVChannelsUseCase = get(),
            )
        }

        viewModel {
            // Takes no dependencies, so whether two screens get the same instance depends only on
            // which ViewModelStoreOwner they request it from.
            TVPlayerSharedViewModel()
        }

        viewModel {
            HomeSharedViewModel()
        }

        viewModel {
            // Each get() is resolved by the declared type of the constructor parameter in the same
            // position. Reordering or retyping that constructor therefore changes what is injected
            // here without any edit to this line.
            NavigationMenuViewModel(get(), get(), get(), get(), get(), get())
        }

        // Both parameters are Strings, so swapping them in parametersOf still compiles and runs
        // but puts the title into configurationId.
        viewModel { (id: String, title: String) ->
            MobileScrollableDynamicRowsViewModel(
                fragmentRetainer = get(),
                configurationId = id,
                title = title,
                getLogoUseCase = get(),
            )
        }

        viewModel { (match: Match) ->
            MatchDetailViewModel(
                match = match,
                getLogoUseCase = get(),
                formatter = get(),
            )
        }

        viewModel {
            // Takes the same dashboard dependencies as DashboardViewModel, plus the three event
            // use cases. A new dependency added to one of the two constructors usually needs
            // adding in both blocks.
            DashboardEventsViewModel(
                getEventHomeHeaderUseCase = get(),
                getShowEventsCarouselUseCase = get(),
                getEventsUseCase = get(),
                timeProvider = get(),
                fragmentRetainer = get(),
                ispHelper = get(),
                getLiveEPGItemUseCase = get(),
                formatter = get(),
                getLogoUseCase = get(),
                isNoChannelsModeUseCase = get(),
                isValidSubscriptionUseCase = get(),
                getLastNTVChannelsWatchedUseCase = get(),
                dispatcherProvider = get(),
            )
        }

        viewModel {
            AccountViewModel(
                getSessionUserUseCase = get(),
                session = get(),
                logOutUseCase = get(),
                getEditorSignUpConfigUseCase = get(),
            )
        }
        viewModel {
            DeleteAccountViewModel(
                deleteAccountUseCase = get(),
            )
        }

        // Requires a single Boolean from parametersOf. Requesting it without one fails when the
        // view model is created.
        viewModel { (success: Boolean) ->
            DeleteAccountResultViewModel(
                success = success,
                logOutUseCase = get(),
                session = get(),
            )
        }
    }
}
