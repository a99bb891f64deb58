/*
 * Row that is always visible and enabled, holding a titled list of channels.
 */
package rows

import com.melbelia.common.domain.model.MediaChannel

class ChannelListRow(
    title: String,
    val channels: List<MediaChannel>
) : Row(title, visible = true, enabled = true)
