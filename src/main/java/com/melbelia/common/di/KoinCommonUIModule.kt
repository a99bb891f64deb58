package com.melbelia.common.di

import app.livechannel.PlayItemFactory
import org.koin.dsl.module

object KoinCommonUIModule {
    val MODULE = module {
        // PlayItemFactory is an object, so every injection gets the same instance.
        factory { PlayItemFactory }
    }
}
