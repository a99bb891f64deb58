/*
 * Creates a UserRefresher backed by the SeriesRepository resolved from the scope. The injection
 * parameters are accepted but never read.
 */
package com.melbelia.common.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import androidx.lifecycle.UserRefresher
import repository2.SeriesRepository

internal val UserRefresherFactory: Function2<Scope, InjectionParameters, UserRefresher> = {
        scope: Scope,
        it: InjectionParameters ->
    UserRefresher(
        scope.get<SeriesRepository>(null, null),
    )
}
