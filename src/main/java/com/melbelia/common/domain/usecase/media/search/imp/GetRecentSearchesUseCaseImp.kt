/*
 * Supplies at most the first four strings from the repository's string list as recent search
 * names.
 */
package com.melbelia.common.domain.usecase.media.search.imp

import app.source.ListSource
import repository2.MediaRepository

internal class GetRecentSearchesUseCaseImp(
    private val repository: MediaRepository,
) : ListSource {

    override suspend fun loadNames(): List<String> = repository.getStringList().toList().take(4)
}
