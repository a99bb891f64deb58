package com.melbelia.common.di

import com.melbelia.common.domain.usecase.channel.imp.GetTVChannelsUseCaseImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository2.MediaRepository

/**
 * The channel list use case, built on MediaRepository; the parameters holder is never read.
 */
@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseFactory9 : Function2<Scope, ParametersHolder, GetTVChannelsUseCaseImp> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetTVChannelsUseCaseImp = GetTVChannelsUseCaseImp(
        mediaRepository = scope.get<MediaRepository>()
    )
}
