package com.melbelia.common.di

import android.content.Context
import android.os.Build
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.LanguageConverter
import com.melbelia.common.util.player.PlayerWrapper
import shell.ShellCommandExecutor
import com.melbelia.common.util.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import localization.LocalizedStringProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.session.SessionManager
import app.session.SessionManagerImpl
import androidx.diffing.DelayedRunner
import androidx.diffing.EventHeaderBuilder
import util.FlavorsHelper
import androidx.diffing.MacAddressProvider
import androidx.diffing.PrimaryColorHelper
import androidx.diffing.ResourceResolver
import androidx.diffing.SessionContext
import util.SignUpGate
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider
import java.io.File
import com.melbelia.common.util.UpdateAppManager
import update.UpdateManager

/**
 * Bindings declared with factory build a new instance on every get(); only SessionManager, Cache
 * and PrimaryColorHelper are shared.
 */
object KoinCommonUtilModule {
    val MODULE = module {
        factory {
            TimeFormatter(androidContext())
        }
        factory {
            ResourceResolver(
                androidContext()
            )
        }
        factory {
            TimeProvider()
        }
        factory {
            DeviceInfo(
                androidContext(),
                ShellCommandExecutor(null),
                Build.VERSION.RELEASE,
                get<MacAddressProvider>()
            )
        }
        factory {
            MacAddressProvider()
        }
        factory {
            DelayedRunner()
        }
        factory {
            LanguageConverter()
        }
        // A single, so every consumer sees the same session state.
        single<SessionManager> {
            SessionManagerImpl(
                get(),
                get(),
                get()
            )
        }
        factory {
            androidContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)
                    as android.net.ConnectivityManager
        }
        factory {
            androidContext().getSystemService(android.content.Context.ACTIVITY_SERVICE)
                    as android.app.ActivityManager
        }
        // Callers must pass both values with parametersOf(context, language); language may be
        // null.
        factory<PlayerWrapper> { (context: Context, language: Int?) ->
            PlayerWrapper(
                context,
                get(),
                get(),
                get(),
                get(),
                language
            )
        }
        factory {
            LocalizedStringProvider(
                languageProvider = get(),
                resourceResolver = get()
            )
        }
        // Must stay a single, because SimpleCache locks its directory and a second instance on the
        // same folder fails.
        single<Cache> {
            // Falls back to internal storage when getExternalFilesDir returns null, for example
            // when external storage is unavailable.
            val downloadCacheDir =
                File(
                    (
                            androidContext().getExternalFilesDir(null)
                                ?: androidContext().filesDir
                            ),
                    "downloads"
                )

            val databaseProvider = ExoDatabaseProvider(androidContext())
            // NoOpCacheEvictor never removes entries, so downloads stay until they are deleted
            // explicitly.
            SimpleCache(downloadCacheDir, NoOpCacheEvictor(), databaseProvider)
        }
        single {
            PrimaryColorHelper(get())
        }
        factory<DispatcherProvider> {
            DispatcherProviderImpl()
        }
        // Singles, so the foreground count and the shown flag are shared by the whole app.
        single {
            UpdateManager(androidContext())
        }
        single {
            UpdateAppManager(
                signUpStatusRepository = get(),
                appUpdateNotifier = get()
            )
        }
        factory {
            SessionContext(
                sessionUserUseCase = get(),
                flavorsHelper = get()
            )
        }
        factory {
            FlavorsHelper()
        }
        factory {
            EventHeaderBuilder(
                formatter = get(),
                      context = androidContext()
            )
        }
        factory {
            // Uses the process-wide lifecycle, so it reflects the whole app going to foreground or
            // background, not a single screen.
            SignUpGate(
                androidx.lifecycle.ProcessLifecycleOwner.get(),
                get(),
                get()
            )
        }
    }
}
