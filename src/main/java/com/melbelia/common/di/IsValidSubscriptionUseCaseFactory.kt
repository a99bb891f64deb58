/*
 * Builds the IsValidSubscriptionUseCaseImp implementation for Koin from three dependencies held in
 * the scope.
 */
package com.melbelia.common.di

import com.melbelia.common.domain.usecase.user.subscription.imp.IsValidSubscriptionUseCaseImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsValidSubscriptionUseCaseFactory : Function2<Scope, ParametersHolder, IsValidSubscriptionUseCaseImp> {
    /**
     * Each of the three get() calls resolves by the type of the matching constructor parameter, in
     * argument order; the passed parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsValidSubscriptionUseCaseImp =
        IsValidSubscriptionUseCaseImp(scope.get(), scope.get(), scope.get())
}
