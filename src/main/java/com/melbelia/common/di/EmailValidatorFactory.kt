/*
 * Returns a fresh EmailValidator with no dependencies. Neither the scope nor the parameters are
 * used.
 */
package com.melbelia.common.di

import app.validation.EmailValidator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters

internal val EmailValidatorFactory: Function2<Scope, InjectionParameters, EmailValidator> = {
    scope: Scope,
    it: InjectionParameters
    ->
    EmailValidator()
}
