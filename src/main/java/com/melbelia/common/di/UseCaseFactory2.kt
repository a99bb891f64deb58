/*
 * Koin definition function that constructs EmptyMediaAdapter, the local alias of
 * EmptyRepositoryAdapter, from the scope's MediaRepository.
 */
package com.melbelia.common.di

import app.data.melbelia.EmptyRepositoryAdapter as EmptyMediaAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory2 : Function2<Scope, ParametersHolder, EmptyMediaAdapter> {
    /**
     * Params is unused, and only MediaRepository is looked up from the scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): EmptyMediaAdapter = EmptyMediaAdapter(
        melbeliaRepository = scope.get<MediaRepository>()
    )
}
