/*
 * Provides GetVODUrlUseCaseImp with the scope's GetTVChannelsUseCase, the same single dependency
 * that the event URL factory resolves. The parameters holder goes unused.
 */
package com.melbelia.common.di

import channels.GetTVChannelsUseCase
import com.melbelia.common.domain.usecase.player.imp.GetVODUrlUseCaseImp
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters

internal val GetVodUrlUseCaseFactory: Function2<Scope, InjectionParameters, GetVODUrlUseCaseImp> = {
    scope: Scope,
    it: InjectionParameters ->
    GetVODUrlUseCaseImp(
        scope.get<GetTVChannelsUseCase>(null, null),
    )
}
