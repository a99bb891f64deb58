/*
 * Wraps a list of media items in one value-equal container.
 */
package app.media

import com.melbelia.common.domain.model.MediaItem

data class MediaList(
  val items: List<MediaItem>
)
