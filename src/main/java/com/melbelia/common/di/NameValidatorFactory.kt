package com.melbelia.common.di

import app.validation.NameValidator
import org.koin.core.scope.Scope
import parameter.InjectionParameters

/**
 * Like EmailValidatorFactory, this takes no dependencies and ignores both arguments.
 */
internal val NameValidatorFactory: Function2<Scope, InjectionParameters, NameValidator> = {
    scope: Scope,
    it: InjectionParameters
    ->
    NameValidator()
}
