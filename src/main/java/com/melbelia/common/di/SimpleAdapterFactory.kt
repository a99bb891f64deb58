/*
 * Builds a SimpleAdapter for Koin, taking its one dependency from the scope by type; the
 * parameters holder goes unused.
 */
package com.melbelia.common.di

import app.data.melbelia.SimpleAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SimpleAdapterFactory : Function2<Scope, ParametersHolder, SimpleAdapter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SimpleAdapter =
        SimpleAdapter(scope.get())
}
