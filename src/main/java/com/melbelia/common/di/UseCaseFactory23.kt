/*
 * Koin definition function that produces MediaPageLoader from the MediaRepository resolved in the
 * calling scope.
 */
package com.melbelia.common.di

import media.MediaPageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory23 : Function2<Scope, ParametersHolder, MediaPageLoader> {
    /**
     * A new MediaPageLoader is constructed on every invoke call.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MediaPageLoader = MediaPageLoader(
        repository = scope.get<MediaRepository>()
    )
}
