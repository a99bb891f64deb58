/*
 * Creates an EventsPageAdapter from the scope's GenreRepository. The parameters holder is accepted
 * by the lambda but never read.
 */
package com.melbelia.common.di

import app.repository.EventsPageAdapter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.GenreRepository

internal val EventsPageAdapterFactory: Function2<Scope, InjectionParameters, EventsPageAdapter> = {
        scope: Scope,
        it: InjectionParameters ->
    EventsPageAdapter(
        scope.get<GenreRepository>(null, null),
    )
}
