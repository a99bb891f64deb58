/*
 * Declares the Koin bindings for subtitle track mapping, the socket controller and the header
 * version interceptor. The mapper and the interceptor are factories, so each injection builds a
 * new instance. The socket controller is one shared instance, built as soon as Koin starts.
 */
package com.melbelia.mobile.di

import android.app.Application
import com.melbelia.common.data.common.network.api.interceptor.HeaderVersionInterceptor
import interceptor.AppHeaderInterceptor
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.SocketController
import app.cast.tracks.SubtitleTrackMapper
import app.viewmodel.SocketViewModel

object KoinMobileDataModule {

    @JvmField
    val MODULE: Module = module {
        factory {
            SubtitleTrackMapper(
                languageConverter = get(),
                resourceResolver = get()
            )
        }
        // Because it is created at start, a missing Application or dependency fails when Koin
        // starts, not at first injection.
        single<SocketController>(createdAtStart = true) {
            SocketViewModel(
                app = try {
                    get<Application>()
                } catch (e: Exception) {
                    throw MissingAndroidContextException(
                        "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."
                    )
                },
                socket = get(),
                session = get(),
                getUserLoggedInUseCase = get(),
                socketManager = get(),
            )
        }
        factory<HeaderVersionInterceptor> {
            AppHeaderInterceptor()
        }
    }
}
