/*
 * Builds CoreRepositoryFlusher for Koin, passing the scope-resolved UserRepository as
 * coreRepository.
 */
package com.melbelia.common.di

import app.elvenix.CoreRepositoryFlusher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.UserRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory19 : Function2<Scope, ParametersHolder, CoreRepositoryFlusher> {
    /**
     * Each call yields a fresh CoreRepositoryFlusher, and any sharing is decided by how Koin
     * registers this function.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CoreRepositoryFlusher = CoreRepositoryFlusher(
        coreRepository = scope.get<UserRepository>()
    )
}
