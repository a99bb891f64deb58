/*
 * Creates RequestEmailLoginCodeUseCaseImp for Koin, injecting an AuthRepository from the scope as
 * repo.
 */
package com.melbelia.common.di

import com.melbelia.common.domain.usecase.account.imp.RequestEmailLoginCodeUseCaseImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.AuthRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory24 : Function2<Scope, ParametersHolder, RequestEmailLoginCodeUseCaseImp> {
    /**
     * Koin throws during this call if no AuthRepository definition is reachable from the scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RequestEmailLoginCodeUseCaseImp = RequestEmailLoginCodeUseCaseImp(
        repo = scope.get<AuthRepository>()
    )
}
