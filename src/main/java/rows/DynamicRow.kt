package rows

/**
 * A row of the dashboard as configured by the backend; its subclasses say what fills it.
 */
sealed class DynamicRow(
    val rows: List<String>,
    val title: String,
    val visible: Boolean,
    val position: Int,
    val subtitle: String,
    val rowId: String,
)
