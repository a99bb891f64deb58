/*
 * Describes one menu entry by id, name, icon, position and boolean state.
 */
package app.model2

data class DynamicMenu(
    val id: String,
    val name: String,
    val icon: String,
    val position: Int,
    val state: Boolean
)
