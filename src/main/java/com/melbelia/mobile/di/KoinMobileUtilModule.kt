/*
 * Defines the Koin module that tells the mobile app how to build its utility and cast objects.
 * Most bindings are factories, which build a new object on every lookup. Only the cast helper and
 * the network receiver are singles shared across the app. Arguments passed as get() are looked up
 * by type in the started Koin graph, so a missing definition fails when that binding is first
 * resolved.
 */
package com.melbelia.mobile.di

import callbacks.AppCallbacks
import cast.CastHelper
import cast.UpdateCastItemSchedulerWorker
import core.AppEvent as b1_2
import com.melbelia.common.util.FirebaseLogger
import com.melbelia.common.util.network.NetworkReceiver
import com.melbelia.mobile.util.MobileAppRecreate as AppNavigator
import com.melbelia.mobile.util.cast.CastUpdateScheduler
import com.melbelia.mobile.util.cast.MobileCastHelper
import core.AppEvent
import androidx.diffing.AppTypeProvider
import androidx.diffing.AppVersion
import androidx.diffing.Reporter
import androidx.diffing.ResourceResolver
import androidx.diffing.TimeProvider
import event.model2.EventFormatterHolder
import kotlinx.coroutines.MainScope
import app.lifecycle.NetworkMonitor
import app.noop.NoOpCallbacks
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.session.AppRecreate
import app.session.SessionManager
import support.DefaultAppTypeProvider
import support.DeviceDetails
import support.ErrorTracker
import retainer.FragmentRetainer
import player.PlayerTimeFormatter as PlaybackTimeFormatter
import app.cast.tracks.SubtitleTrackMapper
import mg.EpgItemUiMapper

/**
 * Only holds the module definition; nothing is created until Koin is started with MODULE and a
 * binding is requested.
 */
internal object KoinMobileUtilModule {
    /**
     * The AppRecreate factory below calls MainScope() inside its lambda, so each lookup gets its
     * own new scope.
     */
    val MODULE =
        module {
            // App Version
            factory<AppVersion> {
                // Built fresh on each lookup; deviceInfo is found by parameter type in the graph.
                AppVersion(
                    context = androidContext(),
                    deviceInfo = get(),
                )
            }
            // App Recreate
            factory<AppRecreate> { AppNavigator(androidContext(), MainScope()) }
            // App Time Formatter
            factory<PlaybackTimeFormatter> {
                // PlaybackTimeFormatter is an import alias, so this binds and builds the same
                // imported type.
                PlaybackTimeFormatter(
                    formatter = get(),
                    timeProvider = get(),
                )
            }
            // App Device Details
            factory<DeviceDetails> {
                // buildDetails is the only dependency and is resolved from the graph on every
                // lookup.
                DeviceDetails(
                    buildDetails = get(),
                )
            }
            // Cast Manager
            single<CastHelper> {
                // One MobileCastHelper is created lazily on the first request and reused
                // afterwards; the explicit type arguments fix which bindings it receives.
                MobileCastHelper(
                    context = androidContext(),
                    session = get<SessionManager>(),
                    dataMapper = get<SubtitleTrackMapper>(),
                    resourceResolver = get<ResourceResolver>(),
                    timeProvider = get<TimeProvider>(),
                )
            }
            // App Error Tracker
            factory<ErrorTracker> {
                // Takes no arguments, so each requester gets its own separate tracker.
                ErrorTracker()
            }
            // Declared as single, so the whole app shares one NetworkMonitor, exposed as
            // NetworkReceiver.
            single<NetworkReceiver> {
                // Because this is a single, the MainScope() passed as listeners is created only
                // once.
                NetworkMonitor(
                    app = androidApplication(),
                    connectivityManager = get(),
                    session = get<SessionManager>(),
                    listeners = MainScope(),
                )
            }
            // Cast Scheduler
            factory<UpdateCastItemSchedulerWorker> {
                // Each lookup builds a new scheduler with the current TimeProvider binding.
                CastUpdateScheduler(
                    context = androidContext(),
                    timeProvider = get<TimeProvider>(),
                )
            }
            // Event
            factory<AppEvent> { b1_2() }
            // Event Formatter
            factory<EventFormatterHolder> { EventFormatterHolder(formatter = get()) }
            // Fragment Retainer
            factory<FragmentRetainer> { FragmentRetainer() }
            // AppCallbacks
            factory<AppCallbacks> { NoOpCallbacks() }
            // Reporter
            factory<Reporter> { FirebaseLogger(context = get()) }
            // AppTypeProvider
            factory<AppTypeProvider> { DefaultAppTypeProvider() }
            // Guide rows
            factory { EpgItemUiMapper(formatter = get(), timeProvider = get()) }
        }
}
