/*
 * Builds GetDynamicMenusUseCaseImp from three scope lookups, in constructor order:
 * GetTVChannelsUseCase, GetUserTypeUseCase and UserRepository. The lookups run each time this
 * lambda is invoked, so which instances it receives depends on how those types are defined in the
 * module.
 */
package com.melbelia.common.di

import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.usecase.core.imp.GetDynamicMenusUseCaseImp
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.UserRepository
import user.usecase.GetUserTypeUseCase

internal val GetDynamicMenusUseCaseFactory: Function2<Scope, InjectionParameters, GetDynamicMenusUseCaseImp> = {
        scope: Scope,
        it: InjectionParameters ->
    GetDynamicMenusUseCaseImp(
        scope.get<GetTVChannelsUseCase>(null, null),
        scope.get<GetUserTypeUseCase>(null, null),
        scope.get<UserRepository>(null, null),
    )
}
