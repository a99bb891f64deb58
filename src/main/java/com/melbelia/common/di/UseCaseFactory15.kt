/*
 * Assembles UserAccountUseCase for Koin from four scope-resolved dependencies: SeriesRepository,
 * UserRepository, SessionManager and Reporter.
 */
package com.melbelia.common.di

import account.repository.UserAccountUseCase
import app.session.SessionManager
import androidx.diffing.Reporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.SeriesRepository
import repository2.UserRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory15 : Function2<Scope, ParametersHolder, UserAccountUseCase> {
    /**
     * Named arguments are evaluated in written order, so SeriesRepository resolves first, and any
     * missing definition aborts construction.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserAccountUseCase = UserAccountUseCase(
        userRepository = scope.get<SeriesRepository>(),
        coreRepository = scope.get<UserRepository>(),
        session = scope.get<SessionManager>(),
        logger = scope.get<Reporter>()
    )
}
