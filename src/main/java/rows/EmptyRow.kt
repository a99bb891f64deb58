/*
 * Untitled row that is hidden but still enabled and holds no content.
 */
package rows

class EmptyRow : Row("", visible = false, enabled = true)
