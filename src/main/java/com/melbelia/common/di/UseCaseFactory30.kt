/*
 * Supplies UserTypeProvider to Koin, built with the SeriesRepository resolved from the calling
 * scope.
 */
package com.melbelia.common.di

import androidx.lifecycle.UserTypeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.SeriesRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory30 : Function2<Scope, ParametersHolder, UserTypeProvider> {
    /**
     * Koin throws here if the scope cannot resolve a SeriesRepository.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserTypeProvider = UserTypeProvider(
        repository = scope.get<SeriesRepository>()
    )
}
