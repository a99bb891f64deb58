/*
 * Provides SubscriptionStatusProvider to Koin, constructed with the SeriesRepository resolved from
 * the calling scope.
 */
package com.melbelia.common.di

import androidx.lifecycle.SubscriptionStatusProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.SeriesRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory17 : Function2<Scope, ParametersHolder, SubscriptionStatusProvider> {
    /**
     * Koin calls this whenever it needs a new instance, and params is ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SubscriptionStatusProvider = SubscriptionStatusProvider(
        usersRepository = scope.get<SeriesRepository>()
    )
}
