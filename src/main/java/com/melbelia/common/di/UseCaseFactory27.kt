/*
 * Koin definition function that creates RepositoryAdapter with the scope's MediaRepository as its
 * repository.
 */
package com.melbelia.common.di

import adapter.RepositoryAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

/**
 * Stateless object whose invoke matches Koin's definition signature, so it can be registered as
 * is.
 */
@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory27 : Function2<Scope, ParametersHolder, RepositoryAdapter> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RepositoryAdapter = RepositoryAdapter(
        repository = scope.get<MediaRepository>()
    )
}
