package com.melbelia.common.di

import app.livechannel.PlayItemFactory
import org.koin.dsl.module

object KoinCommonUIModule {
    val MODULE = module {
        // Koin's factory creates a new PlayItemFactory for every injection.
        factory { PlayItemFactory() }
    }
}
