/*
 * Visible, enabled row with a header row and string rows; expanded is mutable and starts false.
 */
package rows

class ExpandableRow(
    val rows: List<String>,
    val header: Row,
    val position: Int,
    var expanded: Boolean = false,
    title: String,
) : Row(title, visible = true, enabled = true)
