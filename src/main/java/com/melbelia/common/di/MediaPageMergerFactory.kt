/*
 * Returns a new MediaPageMerger, built without dependencies. The scope and the parameters play no
 * part.
 */
package com.melbelia.common.di

import media.MediaPageMerger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters

internal val MediaPageMergerFactory: Function2<Scope, InjectionParameters, MediaPageMerger> = {
        scope: Scope,
        it: InjectionParameters ->
    MediaPageMerger()
}
