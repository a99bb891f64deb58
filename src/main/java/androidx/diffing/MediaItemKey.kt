/*
 * A key whose id is the hash of the media item's title.
 */
package androidx.diffing

import com.melbelia.common.domain.model.MediaItem

class MediaItemKey(val mediaItem: MediaItem) : StableIdKey(mediaItem.title.hashCode().toLong())
