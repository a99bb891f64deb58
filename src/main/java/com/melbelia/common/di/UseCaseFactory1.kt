/*
 * Koin factory that builds a MediaContentAdapter from the MediaRepository resolved in the calling
 * scope.
 */
package com.melbelia.common.di

import app.data.melbelia.ValidityCheckAdapter as MediaContentAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory1 : Function2<Scope, ParametersHolder, MediaContentAdapter> {
    /**
     * Ignores params; the type constructed is ValidityCheckAdapter under its import alias.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MediaContentAdapter = MediaContentAdapter(
        melbeliaRepository = scope.get<MediaRepository>()
    )
}
