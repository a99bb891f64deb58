/*
 * Koin definition function that creates MediaListUseCase from the scope's MediaRepository.
 */
package com.melbelia.common.di

import app.media.MediaListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory12 : Function2<Scope, ParametersHolder, MediaListUseCase> {
    /**
     * The params holder goes unused, so injection parameters passed at lookup have no effect.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MediaListUseCase = MediaListUseCase(
        mediaRepository = scope.get<MediaRepository>()
    )
}
