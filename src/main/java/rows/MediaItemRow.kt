/*
 * Row that is always visible and enabled, holding a titled list of media items.
 */
package rows

import com.melbelia.common.domain.model.MediaItem

class MediaItemRow(
    title: String,
    val items: List<MediaItem>
) : Row(title, visible = true, enabled = true)
