/*
 * Builds a HomeContentUseCase for Koin, with its one constructor dependency resolved from the
 * scope; caller-supplied parameters are never read.
 */
package com.melbelia.common.di

import media.HomeContentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeContentUseCaseFactory : Function2<Scope, ParametersHolder, HomeContentUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeContentUseCase =
        HomeContentUseCase(scope.get())
}
