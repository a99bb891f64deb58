/*
 * Koin definition function that builds UserRepositoryAdapter around the SeriesRepository from the
 * scope.
 */
package com.melbelia.common.di

import androidx.lifecycle.UserRepositoryAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.SeriesRepository

/**
 * Stateless singleton whose inputs all come from the scope passed to invoke.
 */
@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory16 : Function2<Scope, ParametersHolder, UserRepositoryAdapter> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserRepositoryAdapter = UserRepositoryAdapter(
        userRepository = scope.get<SeriesRepository>()
    )
}
