/*
 * Koin definition function that constructs MediaFeedUseCase from the scope's MediaRepository.
 */
package com.melbelia.common.di

import app.media.MediaFeedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory29 : Function2<Scope, ParametersHolder, MediaFeedUseCase> {
    /**
     * Params goes unused, and every call returns a newly constructed MediaFeedUseCase.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MediaFeedUseCase = MediaFeedUseCase(
        mediaRepository = scope.get<MediaRepository>()
    )
}
