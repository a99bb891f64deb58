/*
 * Assembles UpdateDynamicRowConfigUseCaseImp from UserRepository, SessionRequester and DeviceInfo,
 * resolved from the scope in constructor order. It shares the UserRepository and DeviceInfo
 * lookups with the dynamic row config factory, so both use cases get whatever instances those
 * definitions yield.
 */
package com.melbelia.common.di

import app.core.contract.SessionRequester
import com.melbelia.common.domain.usecase.core.imp.UpdateDynamicRowConfigUseCaseImp
import com.melbelia.common.util.DeviceInfo
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.UserRepository

internal val UpdateDynamicRowConfigUseCaseFactory: Function2<Scope, InjectionParameters, UpdateDynamicRowConfigUseCaseImp> =
    {
        scope: Scope,
        it: InjectionParameters ->
        UpdateDynamicRowConfigUseCaseImp(
            scope.get<UserRepository>(null, null),
            scope.get<SessionRequester>(null, null),
            scope.get<DeviceInfo>(null, null),
        )
    }
