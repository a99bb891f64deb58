/*
 * Builds a LiveFlagAdapter for Koin, resolving its single constructor argument from the scope and
 * ignoring any passed parameters.
 */
package com.melbelia.common.di

import app.data.melbelia.LiveFlagAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveFlagAdapterFactory : Function2<Scope, ParametersHolder, LiveFlagAdapter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveFlagAdapter =
        LiveFlagAdapter(scope.get())
}
