/*
 * Builds a FetchAccountUseCase for Koin, resolving its single constructor dependency from the
 * scope and ignoring any passed parameters.
 */
package com.melbelia.common.di

import account.FetchAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchAccountUseCaseFactory : Function2<Scope, ParametersHolder, FetchAccountUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchAccountUseCase =
        FetchAccountUseCase(scope.get())
}
