package app.data.media

import app.livechannel.MediaListPagination
import app.model2.MediaItemList
import com.melbelia.common.domain.model.MediaItem

interface TrackListProvider {
    /**
     * Merges the given page into the current list; null when a cached page brings nothing.
     */
    fun loadTracks(response: MediaItemList, currentList: List<MediaItem>, pagination: MediaListPagination, fromCache: Boolean): ArrayList<MediaItem>?
}
