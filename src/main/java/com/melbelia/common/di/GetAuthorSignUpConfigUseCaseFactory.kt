/*
 * Assembles GetAuthorSignUpConfigUseCaseImp from the repository2 AuthRepository and a
 * UseMACLoginUseCase, both looked up without qualifiers. The parameter is bound to an underscore,
 * so nothing passed at injection time is used.
 */
package com.melbelia.common.di

import app.api.repository.UseMACLoginUseCase
import com.melbelia.common.domain.usecase.account.signup.imp.GetAuthorSignUpConfigUseCaseImp
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.AuthRepository

internal val GetAuthorSignUpConfigUseCaseFactory: Function2<Scope, InjectionParameters, GetAuthorSignUpConfigUseCaseImp> = {
    scope: Scope,
    _: InjectionParameters ->
    GetAuthorSignUpConfigUseCaseImp(
        scope.get<AuthRepository>(null, null),
        scope.get<UseMACLoginUseCase>(null, null),
    )
}
