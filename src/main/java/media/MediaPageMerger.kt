/*
 * Merges one page of media items into a copy of the current list, so currentList itself is never
 * changed. Pagination advances only for pages that did not come from the cache.
 */
package media

import app.data.media.TrackListProvider
import app.livechannel.MediaListPagination
import app.model2.MediaItemList
import com.melbelia.common.domain.model.MediaItem

class MediaPageMerger : TrackListProvider {

    override fun loadTracks(
        response: MediaItemList,
        currentList: List<MediaItem>,
        pagination: MediaListPagination,
        fromCache: Boolean
    ): ArrayList<MediaItem>? {

        val updatedList = ArrayList(currentList)
        val newItems = response.data

        // An empty page from the cache returns null instead of a list.
        if (fromCache && newItems.isEmpty()) {
            return null
        }

        // Page 1 replaces the existing items instead of appending to them.
        if (pagination.currentPage == 1) {
            updatedList.clear()
        }

        // Once pagination reports it is complete, new items are no longer appended.
        if (!pagination.isComplete()) {
            updatedList.addAll(newItems)
        }

        // For example, a network page of 20 items on page 1 sets currentPage to 2 and adds 20 to
        // received.
        if (!fromCache) {
            pagination.total = response.total
            pagination.currentPage++
            pagination.received += newItems.size
        }

        return updatedList
    }
}
