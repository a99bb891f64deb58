/*
 * Creates a NameValidator that has no dependencies, ignoring both the scope and the injection
 * parameters.
 */
package com.melbelia.common.di

import app.validation.NameValidator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters

internal val NameValidatorFactory: Function2<Scope, InjectionParameters, NameValidator> = {
    scope: Scope,
    it: InjectionParameters
    ->
    NameValidator()
}
