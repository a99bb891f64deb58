/*
 * Builds a HospitalityProviderImpl for Koin from two dependencies found in the scope.
 */
package com.melbelia.common.di

import hospitality.provider.HospitalityProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HospitalityProviderImplFactory : Function2<Scope, ParametersHolder, HospitalityProviderImpl> {
    /**
     * Each get() is typed by its constructor parameter, so the scope needs a definition for both
     * types or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HospitalityProviderImpl =
        HospitalityProviderImpl(scope.get(), scope.get())
}
