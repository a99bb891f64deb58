/*
 * Supplies an AppVersionCheckUseCase built from the AppVersion resolved in the calling scope. The
 * parameters holder is never read.
 */
package com.melbelia.common.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import androidx.diffing.AppVersion
import startup.AppVersionCheckUseCase

internal val AppVersionCheckUseCaseFactory: Function2<Scope, InjectionParameters, AppVersionCheckUseCase> = {
    scope: Scope,
    it: InjectionParameters
    ->
    AppVersionCheckUseCase(scope.get<AppVersion>(null, null))
}
