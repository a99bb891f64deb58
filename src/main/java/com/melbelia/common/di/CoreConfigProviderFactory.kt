/*
 * Builds a CoreConfigProvider for Koin, taking its one dependency from the scope by type; the
 * parameters holder goes unused.
 */
package com.melbelia.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import provider.CoreConfigProvider

internal object CoreConfigProviderFactory : Function2<Scope, ParametersHolder, CoreConfigProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoreConfigProvider =
        CoreConfigProvider(scope.get())
}
