/*
 * Dynamic row tied to one channel group, holding its id and channel ids; the other values go to
 * DynamicRow.
 */
package rows

class ChannelGroupRow(
    val channelGroupId: String,
    val channelIds: List<String>,
    id: String,
    title: String,
    rows: List<String>,
    visible: Boolean,
    position: Int,
    subtitle: String,
) : DynamicRow(rows, title, visible, position, subtitle, id)
