package app.data.media

import api.model.Result2
import ixrifen.ValidityChecker
import repository2.MediaRepository

class MediaContentAdapter(
    private val adapter: MediaRepository
) : ValidityChecker {
    override suspend fun checkValidity(forceRefresh: Boolean): Result2<Any> = adapter.observeSettings(forceRefresh)
}
