package app.data.media

import app.livechannel.MediaListPagination
import app.model2.MediaItemList

interface TrackListProvider {
    /**
     * Builds a track list from the given page; list elements may be null.
     */
    fun loadTracks(mediaItemList: MediaItemList, tracks: List<Any?>, pagination: MediaListPagination, clearList: Boolean): ArrayList<Any?>
}
