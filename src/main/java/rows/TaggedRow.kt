/*
 * Dynamic row that adds tags, genres and nullable minDurationMin and maxDurationMin to the values
 * passed to DynamicRow.
 */
package rows

class TaggedRow(
    val tags: List<String>,
    val genres: List<String>,
    val minDurationMin: Long?,
    val maxDurationMin: Long?,
    id: String,
    title: String,
    rows: List<String>,
    visible: Boolean,
    position: Int,
    subtitle: String,
) : DynamicRow(rows, title, visible, position, subtitle, id)
