/*
 * Dynamic row holding child dynamic rows; it is always visible and passes an empty id.
 */
package rows

class NestedRow(
    val childRows: List<DynamicRow>,
    title: String,
    rows: List<String>,
    position: Int,
    subtitle: String,
) : DynamicRow(rows, title, true, position, subtitle, "")
