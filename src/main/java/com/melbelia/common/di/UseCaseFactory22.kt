/*
 * Builds SerieLoader for Koin, using the scope's MediaRepository as its repository argument.
 */
package com.melbelia.common.di

import media.SerieLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory22 : Function2<Scope, ParametersHolder, SerieLoader> {
    /**
     * Parameters passed at lookup are discarded, and only the scope is consulted.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SerieLoader = SerieLoader(
        repository = scope.get<MediaRepository>()
    )
}
