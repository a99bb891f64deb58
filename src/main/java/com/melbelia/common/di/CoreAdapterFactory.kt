/*
 * Wires a CoreAdapter to the UserRepository found in the scope. Nothing from the injection
 * parameters reaches the adapter.
 */
package com.melbelia.common.di

import app.repository.CoreAdapter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import repository2.UserRepository

internal val CoreAdapterFactory: Function2<Scope, InjectionParameters, CoreAdapter> = {
        scope: Scope,
        it: InjectionParameters ->
    CoreAdapter(
        scope.get<UserRepository>(null, null),
    )
}
