/*
 * Supplies CoreNameProvider to Koin, built from the UserRepository resolved in the calling scope.
 */
package com.melbelia.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import provider.CoreNameProvider
import repository2.UserRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory26 : Function2<Scope, ParametersHolder, CoreNameProvider> {
    /**
     * Each invoke builds a new CoreNameProvider, and params is ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CoreNameProvider = CoreNameProvider(
        coreRepository = scope.get<UserRepository>()
    )
}
