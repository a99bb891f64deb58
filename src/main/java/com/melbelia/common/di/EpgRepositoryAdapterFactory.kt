/*
 * Builds an EpgRepositoryAdapter over the MediaRepository resolved from the scope. The injection
 * parameters are left untouched.
 */
package com.melbelia.common.di

import app.data.melbelia.EpgRepositoryAdapter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.MediaRepository

internal val EpgRepositoryAdapterFactory: Function2<Scope, InjectionParameters, EpgRepositoryAdapter> = {
        scope: Scope,
        it: InjectionParameters ->
    EpgRepositoryAdapter(
        scope.get<MediaRepository>(null, null),
    )
}
