/*
 * Builds GetLastNTVChannelsWatchedUseCaseImp for Koin, injecting the MediaRepository from the
 * resolving scope.
 */
package com.melbelia.common.di

import com.melbelia.common.domain.usecase.channel.imp.GetLastNTVChannelsWatchedUseCaseImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

/**
 * Its Function2 shape matches Koin's Scope.(ParametersHolder) -> T definition type, so the object
 * itself can serve as a definition.
 */
@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory11 : Function2<Scope, ParametersHolder, GetLastNTVChannelsWatchedUseCaseImp> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetLastNTVChannelsWatchedUseCaseImp = GetLastNTVChannelsWatchedUseCaseImp(
        melbeliaRepository = scope.get<MediaRepository>()
    )
}
