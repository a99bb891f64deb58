package com.melbelia.common.ui.section.home.media

import app.data.media.MediaUrlRepository
import app.model2.SerieItem
import com.melbelia.common.domain.model.Category
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.domain.model.Serie

/**
 * Looks a series up by the name its [SerieItem] carries.
 */
suspend fun MediaUrlRepository.fetchMediaItemDetail(item: SerieItem): Any? =
    fetchMediaStream(item.serieName, item, MediaType.SERIES)

// A watched serie keeps its season ids in tags and any other its season numbers in seasonNumbers;
// a category is filtered by its slug.
internal val Serie.seasons: List<String>? get() = tags

internal val Serie.episodeIds: List<Int>? get() = seasonNumbers

internal val Category.id: String get() = slug
