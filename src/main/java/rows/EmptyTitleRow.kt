/*
 * Has the same settings as EmptyRow: empty title, hidden, enabled and no fields.
 */
package rows

class EmptyTitleRow : Row("", visible = false, enabled = true)
