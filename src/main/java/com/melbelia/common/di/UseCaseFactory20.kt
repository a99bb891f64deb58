/*
 * Supplies CoreRepositoryIdProvider to Koin, built on the UserRepository resolved from the scope.
 */
package com.melbelia.common.di

import app.elvenix.CoreRepositoryIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.UserRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory20 : Function2<Scope, ParametersHolder, CoreRepositoryIdProvider> {
    /**
     * Koin throws here if the scope cannot resolve a UserRepository.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CoreRepositoryIdProvider = CoreRepositoryIdProvider(
        coreRepository = scope.get<UserRepository>()
    )
}
