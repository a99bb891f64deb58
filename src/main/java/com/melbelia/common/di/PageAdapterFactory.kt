/*
 * Constructs a PageAdapter around the MediaRepository taken from the scope. No injection
 * parameters are read.
 */
package com.melbelia.common.di

import app.data.melbelia.PageAdapter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.MediaRepository

internal val PageAdapterFactory: Function2<Scope, InjectionParameters, PageAdapter> = {
    scope: Scope,
    it: InjectionParameters
    ->
    PageAdapter(scope.get<MediaRepository>(null, null))
}
