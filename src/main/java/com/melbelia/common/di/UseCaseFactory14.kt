/*
 * Koin definition function that produces CurrentUserProvider, backed by the scope's
 * SeriesRepository.
 */
package com.melbelia.common.di

import androidx.lifecycle.CurrentUserProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.SeriesRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory14 : Function2<Scope, ParametersHolder, CurrentUserProvider> {
    /**
     * Resolution happens inside invoke, so a missing SeriesRepository definition surfaces when
     * this object is requested.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CurrentUserProvider = CurrentUserProvider(
        userRepository = scope.get<SeriesRepository>()
    )
}
