/*
 * Koin definition function that creates CoreRepositoryWriter from the scope's UserRepository.
 */
package com.melbelia.common.di

import app.elvenix.CoreRepositoryWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.UserRepository

/**
 * Silences the IDE inspection that suggests removing the explicit type argument in
 * scope.get<UserRepository>().
 */
@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory18 : Function2<Scope, ParametersHolder, CoreRepositoryWriter> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CoreRepositoryWriter = CoreRepositoryWriter(
        coreRepository = scope.get<UserRepository>()
    )
}
