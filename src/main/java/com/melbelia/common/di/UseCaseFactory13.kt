/*
 * Supplies UserProfileFetcher to Koin, wiring a SeriesRepository from the scope into it.
 */
package com.melbelia.common.di

import androidx.lifecycle.UserProfileFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.SeriesRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory13 : Function2<Scope, ParametersHolder, UserProfileFetcher> {
    /**
     * The usersRepository argument takes whatever SeriesRepository definition the scope resolves.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserProfileFetcher = UserProfileFetcher(
        usersRepository = scope.get<SeriesRepository>()
    )
}
