/*
 * Provides DeviceAuthUseCase with the repository2 AuthRepository and DeviceInfo, passed in that
 * order. Both come from unqualified lookups, and the parameters are ignored.
 */
package com.melbelia.common.di

import com.melbelia.common.util.DeviceInfo
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.AuthRepository
import startup.DeviceAuthUseCase

internal val DeviceAuthUseCaseFactory: Function2<Scope, InjectionParameters, DeviceAuthUseCase> = {
    scope: Scope,
    it: InjectionParameters
    ->
    DeviceAuthUseCase(scope.get<AuthRepository>(null, null), scope.get<DeviceInfo>(null, null))
}
