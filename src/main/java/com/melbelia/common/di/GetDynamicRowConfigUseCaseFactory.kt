/*
 * Creates GetDynamicRowConfigUseCaseImp from six unqualified scope lookups, passed in this order:
 * user, details, token, device, session-user and flag dependencies. Injection parameters are
 * discarded through the underscore.
 */
package com.melbelia.common.di

import app.core.contract.TokenProvider
import com.melbelia.common.domain.usecase.core.imp.GetDynamicRowConfigUseCaseImp
import com.melbelia.common.util.DeviceInfo
import flags.FlagProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.UserRepository
import repository3.DetailsRepository
import user.usecase.GetSessionUserUseCase

/**
 * All six gets run on every invocation. If any of the types lacks a definition, Koin throws before
 * the use case is constructed.
 */
internal val GetDynamicRowConfigUseCaseFactory: Function2<Scope, InjectionParameters, GetDynamicRowConfigUseCaseImp> = {
    scope: Scope,
    _: InjectionParameters ->
    GetDynamicRowConfigUseCaseImp(
        scope.get<UserRepository>(null, null),
        scope.get<DetailsRepository>(null, null),
        scope.get<TokenProvider>(null, null),
        scope.get<DeviceInfo>(null, null),
        scope.get<GetSessionUserUseCase>(null, null),
        scope.get<FlagProvider>(null, null),
    )
}
