/*
 * Builds an AccountRepositoryImpl for Koin from the scope's MediaRepository and the definition
 * imported under the alias AccountSource, passed in that order. The injection parameters are
 * ignored.
 */
package com.melbelia.common.di

import account.repository.AccountRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import app.socket.SocketRepository as AccountSource
import repository2.MediaRepository

internal val AccountRepositoryImplFactory: Function2<Scope, InjectionParameters, AccountRepositoryImpl> = {
        scope: Scope,
        it: InjectionParameters ->
    AccountRepositoryImpl(
        scope.get<MediaRepository>(null, null),
        scope.get<AccountSource>(null, null),
    )
}
