/*
 * Builds a FetchSeriesUseCase for Koin, taking its one dependency from the scope by type; the
 * parameters holder goes unused.
 */
package com.melbelia.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import series.FetchSeriesUseCase

internal object FetchSeriesUseCaseFactory : Function2<Scope, ParametersHolder, FetchSeriesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchSeriesUseCase =
        FetchSeriesUseCase(scope.get())
}
