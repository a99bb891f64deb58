/*
 * Builds the UpdateAppNeededUseCaseImp implementation for Koin from three dependencies resolved
 * out of the scope.
 */
package com.melbelia.common.di

import com.melbelia.common.domain.usecase.core.imp.UpdateAppNeededUseCaseImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateAppNeededUseCaseFactory : Function2<Scope, ParametersHolder, UpdateAppNeededUseCaseImp> {
    /**
     * Every get() is inferred from its constructor parameter's type, so each type must be
     * resolvable from this scope for construction to succeed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateAppNeededUseCaseImp =
        UpdateAppNeededUseCaseImp(scope.get(), scope.get(), scope.get())
}
