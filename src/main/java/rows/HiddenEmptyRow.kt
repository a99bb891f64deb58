/*
 * Untitled row that is hidden and disabled, unlike EmptyRow, which stays enabled.
 */
package rows

class HiddenEmptyRow : Row(title = "", visible = false, enabled = false)
