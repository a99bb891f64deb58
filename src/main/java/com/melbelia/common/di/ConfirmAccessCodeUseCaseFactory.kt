/*
 * Constructs ConfirmAccessCodeUseCaseImp from seven dependencies pulled from the Koin scope by
 * type alone. Each get passes a null qualifier and null parameters, so Koin can only match
 * unqualified definitions.
 */
package com.melbelia.common.di

import app.session.SessionManager
import com.melbelia.common.domain.usecase.account.imp.ConfirmAccessCodeUseCaseImp
import com.melbelia.common.util.DeviceInfo
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import androidx.diffing.AppVersion
import androidx.diffing.Reporter
import app.auth.api.AuthRepository
import repository2.SeriesRepository
import repository2.UserRepository

/**
 * The AuthRepository resolved here is the app.auth.api type, not the repository2 type used by the
 * other factories. If any of the seven types has no definition, Koin throws when this runs.
 */
internal val ConfirmAccessCodeUseCaseFactory: Function2<Scope, InjectionParameters, ConfirmAccessCodeUseCaseImp> = {
        scope: Scope,
        it: InjectionParameters ->
    ConfirmAccessCodeUseCaseImp(
        scope.get<AuthRepository>(null, null),
        scope.get<SeriesRepository>(null, null),
        scope.get<DeviceInfo>(null, null),
        scope.get<AppVersion>(null, null),
        scope.get<UserRepository>(null, null),
        scope.get<SessionManager>(null, null),
        scope.get<Reporter>(null, null),
    )
}
