/*
 * Builds a TimeShiftUrlBuilder for Koin; it takes no constructor arguments, so neither the scope
 * nor the parameters are used.
 */
package com.melbelia.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.TimeShiftUrlBuilder

internal object TimeShiftUrlBuilderFactory : Function2<Scope, ParametersHolder, TimeShiftUrlBuilder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeShiftUrlBuilder =
        TimeShiftUrlBuilder()
}
