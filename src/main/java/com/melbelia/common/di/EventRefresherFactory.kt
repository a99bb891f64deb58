/*
 * Builds an EventRefresher for Koin, resolving each of its three constructor arguments from the
 * scope by declared type.
 */
package com.melbelia.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.EventRefresher

internal object EventRefresherFactory : Function2<Scope, ParametersHolder, EventRefresher> {
    /**
     * The three get() calls are independent lookups, each typed by its constructor parameter, and
     * none uses the parameters holder.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventRefresher =
        EventRefresher(scope.get(), scope.get(), scope.get())
}
