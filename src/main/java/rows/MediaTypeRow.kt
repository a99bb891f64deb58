/*
 * Dynamic row that adds tags, genres and a media type to the shared values it passes on to
 * DynamicRow.
 */
package rows

import com.melbelia.common.domain.model.MediaType

class MediaTypeRow(
    val tags: List<String>,
    val genres: List<String>,
    val mediaType: MediaType,
    id: String,
    title: String,
    rows: List<String>,
    visible: Boolean,
    position: Int,
    subtitle: String,
) : DynamicRow(rows, title, visible, position, subtitle, id)
