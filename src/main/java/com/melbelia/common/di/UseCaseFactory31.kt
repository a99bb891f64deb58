/*
 * Koin definition function that creates SimpleUserUseCase with no dependencies.
 */
package com.melbelia.common.di

import app.user.SimpleUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory31 : Function2<Scope, ParametersHolder, SimpleUserUseCase> {
    /**
     * Neither scope nor params is read, and each call simply invokes the no-argument constructor.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SimpleUserUseCase = SimpleUserUseCase()
}
