/*
 * Sealed row base, so subclasses must share its package and module; title can be reassigned, but
 * visible and enabled cannot.
 */
package rows

sealed class Row(var title: String, val visible: Boolean, val enabled: Boolean)
