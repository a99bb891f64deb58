/*
 * Builds a CoreUserProvider for Koin, with its one constructor dependency resolved from the scope;
 * caller-supplied parameters are never read.
 */
package com.melbelia.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import provider.CoreUserProvider

internal object CoreUserProviderFactory : Function2<Scope, ParametersHolder, CoreUserProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoreUserProvider =
        CoreUserProvider(scope.get())
}
