/*
 * Builds a ClearSessionUseCase for Koin, resolving its single constructor argument from the scope
 * and ignoring any passed parameters.
 */
package com.melbelia.common.di

import account.ClearSessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearSessionUseCaseFactory : Function2<Scope, ParametersHolder, ClearSessionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearSessionUseCase =
        ClearSessionUseCase(scope.get())
}
