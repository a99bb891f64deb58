/*
 * Builds GetEditorSignUpConfigUseCaseImp from the repository2 AuthRepository and a
 * RefreshListener, both taken from the scope by type. Injection parameters are ignored through the
 * underscore binding.
 */
package com.melbelia.common.di

import com.melbelia.common.domain.usecase.account.signup.imp.GetEditorSignUpConfigUseCaseImp
import data.source.RefreshListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.AuthRepository

internal val GetEditorSignUpConfigUseCaseFactory: Function2<Scope, InjectionParameters, GetEditorSignUpConfigUseCaseImp> = {
    scope: Scope,
    _: InjectionParameters ->
    GetEditorSignUpConfigUseCaseImp(
        scope.get<AuthRepository>(null, null),
        scope.get<RefreshListener>(null, null),
    )
}
