/*
 * Produces a PlayerControlsBuilder from a TimeFormatter and a TimeProvider, both resolved from the
 * scope. The parameters are not read.
 */
package com.melbelia.common.di

import app.playback.PlayerControlsBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider

internal val PlayerControlsBuilderFactory: Function2<Scope, InjectionParameters, PlayerControlsBuilder> = {
        scope: Scope,
        it: InjectionParameters ->
    // The formatter is resolved before the provider.
    val timeFormatter = scope.get<TimeFormatter>(null, null)
    val timeProvider = scope.get<TimeProvider>(null, null)
    PlayerControlsBuilder(
        timeProvider,
        timeFormatter,
    )
}
