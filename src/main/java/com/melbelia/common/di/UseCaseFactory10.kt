/*
 * Koin definition function that constructs MediaSourceUseCase with the scope's MediaRepository.
 */
package com.melbelia.common.di

import app.media.MediaSourceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory10 : Function2<Scope, ParametersHolder, MediaSourceUseCase> {
    /**
     * Each call builds a new instance, and Koin throws if MediaRepository has no definition.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MediaSourceUseCase = MediaSourceUseCase(
        mediaRepository = scope.get<MediaRepository>()
    )
}
