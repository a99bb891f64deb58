/*
 * Exposes one Koin module whose declarations come from UseCaseModuleBlock.instance.
 */
package com.melbelia.common.di

import org.koin.dsl.module

object KoinUseCaseModule {
    val useCaseModule = module(moduleDeclaration = UseCaseModuleBlock.instance)
}
