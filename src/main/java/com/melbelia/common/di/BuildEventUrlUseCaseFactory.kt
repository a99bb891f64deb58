/*
 * Creates a BuildEventURLUseCaseImp whose only dependency, GetTVChannelsUseCase, is looked up by
 * type with no qualifier, so an unqualified definition of it must exist in the scope.
 */
package com.melbelia.common.di

import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.usecase.player.imp.BuildEventURLUseCaseImp
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters

internal val BuildEventUrlUseCaseFactory: Function2<Scope, InjectionParameters, BuildEventURLUseCaseImp> = {
    scope: Scope,
    it: InjectionParameters ->
    BuildEventURLUseCaseImp(
        scope.get<GetTVChannelsUseCase>(null, null),
    )
}
