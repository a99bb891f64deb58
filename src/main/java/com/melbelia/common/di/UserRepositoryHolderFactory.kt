package com.melbelia.common.di

import media.UserRepositoryHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.SeriesRepository

/**
 * Built from the SeriesRepository in scope. The injection parameters are not used.
 */
internal val UserRepositoryHolderFactory: Function2<Scope, InjectionParameters, UserRepositoryHolder> = {
    scope: Scope,
    it: InjectionParameters
    ->
    UserRepositoryHolder(scope.get<SeriesRepository>(null, null))
}
