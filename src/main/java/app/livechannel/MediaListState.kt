/*
 * Mutable state of a media list: a loading flag, the items and hasMore. isLoadingMore reads and
 * writes hasMore itself and is not a separate flag.
 */
package app.livechannel

import com.melbelia.common.domain.model.MediaItem

class MediaListState(
        var isLoading: Boolean,
        val items: MutableList<MediaItem>,
        var hasMore: Boolean
) {
    var isLoadingMore: Boolean
        get() = hasMore
        set(value) {
            hasMore = value
        }
}
