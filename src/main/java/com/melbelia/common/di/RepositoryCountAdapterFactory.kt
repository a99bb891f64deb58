/*
 * Builds a RepositoryCountAdapter on top of the MediaRepository resolved from the scope. Injection
 * parameters are not passed through.
 */
package com.melbelia.common.di

import app.data.melbelia.RepositoryCountAdapter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.MediaRepository

internal val RepositoryCountAdapterFactory: Function2<Scope, InjectionParameters, RepositoryCountAdapter> = {
        scope: Scope,
        it: InjectionParameters ->
    RepositoryCountAdapter(
        scope.get<MediaRepository>(null, null),
    )
}
