/*
 * Koin definition function that creates GetMediaItemListUseCaseImp with the MediaRepository from
 * the resolving scope.
 */
package com.melbelia.common.di

import com.melbelia.common.domain.usecase.media.imp.GetMediaItemListUseCaseImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

/**
 * Implementing Function2 lets the object fit Koin's Scope.(ParametersHolder) -> T definition type
 * directly.
 */
@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory21 : Function2<Scope, ParametersHolder, GetMediaItemListUseCaseImp> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetMediaItemListUseCaseImp = GetMediaItemListUseCaseImp(
        repository = scope.get<MediaRepository>()
    )
}
