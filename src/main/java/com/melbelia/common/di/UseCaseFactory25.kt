/*
 * Koin definition function that constructs MediaQueryDelegate around the scope's MediaRepository.
 */
package com.melbelia.common.di

import media.MediaQueryDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory25 : Function2<Scope, ParametersHolder, MediaQueryDelegate> {
    /**
     * The params holder is unused, so construction depends only on the scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MediaQueryDelegate = MediaQueryDelegate(
        repository = scope.get<MediaRepository>()
    )
}
