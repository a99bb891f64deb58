/*
 * Builds GetRecentSearchesUseCaseImp for Koin, passing the MediaRepository resolved from the
 * scope.
 */
package com.melbelia.common.di

import com.melbelia.common.domain.usecase.media.search.imp.GetRecentSearchesUseCaseImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory28 : Function2<Scope, ParametersHolder, GetRecentSearchesUseCaseImp> {
    /**
     * Lookup happens inside invoke, so a missing MediaRepository definition surfaces only when
     * this object is requested.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetRecentSearchesUseCaseImp = GetRecentSearchesUseCaseImp(
        repository = scope.get<MediaRepository>()
    )
}
