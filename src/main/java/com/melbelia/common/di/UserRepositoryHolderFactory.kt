package com.melbelia.common.di

import media.UserRepositoryHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.UserRepository

/**
 * Built from the UserRepository in scope. The injection parameters are not used.
 */
internal val UserRepositoryHolderFactory: Function2<Scope, InjectionParameters, UserRepositoryHolder> = {
    scope: Scope,
    it: InjectionParameters
    ->
    UserRepositoryHolder(scope.get<UserRepository>(null, null))
}
