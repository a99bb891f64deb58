/*
 * Creates EpgAdapter, the local alias of EpgDayAdapter, for Koin using the scope's
 * MediaRepository.
 */
package com.melbelia.common.di

import app.data.melbelia.EpgDayAdapter as EpgAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory3 : Function2<Scope, ParametersHolder, EpgAdapter> {
    /**
     * Both the declared return type and the constructor call resolve through that import alias.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): EpgAdapter = EpgAdapter(
        melbeliaRepository = scope.get<MediaRepository>()
    )
}
