/*
 * Supplies an EventsRepositoryAdapter backed by the GenreRepository resolved in the scope, the
 * same dependency the events page adapter factory uses. Parameters are not read.
 */
package com.melbelia.common.di

import app.repository.EventsRepositoryAdapter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.GenreRepository

internal val EventsRepositoryAdapterFactory: Function2<Scope, InjectionParameters, EventsRepositoryAdapter> = {
        scope: Scope,
        it: InjectionParameters ->
    EventsRepositoryAdapter(
        scope.get<GenreRepository>(null, null),
    )
}
