/*
 * Binds the player event handler, MAC login and flag provider interfaces to their implementations
 * as Koin factories. Each injection builds a new object, and Koin resolves its constructor
 * arguments from the other registered modules.
 */
package com.melbelia.mobile.di

import org.koin.dsl.module
import player.PlayerEventHandlerImpl
import login.MacLoginUseCaseImpl
import flags.FlagProviderImpl
import app.player.contracts.PlayerEventHandler
import app.api.repository.UseMACLoginUseCase
import flags.FlagProvider

object KoinMobileUseCaseModule {

    @JvmField
    val MODULE: org.koin.core.module.Module = module {
        factory<PlayerEventHandler> {
            PlayerEventHandlerImpl(
                deviceInfo = get(),
                contentRepository = get(),
                timeProvider = get(),
                getSessionUserUseCase = get(),
                appVersion = get(),
            )
        }
        // This is built with no injected dependencies.
        factory<UseMACLoginUseCase> {
            MacLoginUseCaseImpl()
        }
        factory<FlagProvider> {
            // Its single constructor argument is resolved from the graph by the parameter's type.
            FlagProviderImpl(get())
        }
    }
}
