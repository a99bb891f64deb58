package com.melbelia.common.domain.usecase.media.imp

import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import app.data.media.MediaRepository as GetMediaItemListUseCase
import repository2.MediaRepository
import api.model.Result2
import app.model2.MediaItemList

class GetMediaItemListUseCaseImp(
    private val repository: MediaRepository,
) : GetMediaItemListUseCase {

    /**
     * Passes straight to the repository with no filtering or duplicate trimming.
     */
    override suspend fun fetchMediaList(
        mediaType: MediaType,
        searchQuery: String,
    ): Result2<MediaItemList> =
        repository.getMediaPage(
            type = mediaType,
            query = searchQuery,
        )

    override suspend fun fetchMediaItemPage(
        mediaType: MediaType,
        currentPage: Int,
        selectedCategories: List<String>?,
        selectedCountries: List<String>?,
        searchQuery: String?,
        previousLastItem: MediaItem?,
    ): Result2<MediaItemList> {
        return when (
            val mediaItemListResult = repository.getFiltered(
                type = mediaType,
                page = currentPage,
                categories = selectedCategories,
                countries = selectedCountries,
                query = searchQuery,
            )
        ) {
            is Result2.Success -> {
                // If this page begins with previousLastItem, that leading item is dropped while
                // total is kept as reported. For example, items [c, a, b] with c equal to
                // previousLastItem gives [a, b]. The isNotEmpty check comes first because first()
                // throws on an empty list.
                when {
                    mediaItemListResult.value.data.isNotEmpty() &&
                            mediaItemListResult.value.data.first() == previousLastItem ->
                        Result2.Success(
                            MediaItemList(
                                total = mediaItemListResult.value.total,
                                data = mediaItemListResult.value.data.drop(
                                    1,
                                ),
                            ),
                        )
                    else -> mediaItemListResult
                }
            }
            is Result2.Error -> mediaItemListResult
        }
    }
}
