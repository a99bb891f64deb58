/*
 * Identifies a time source by a string id and gives it an integer priority.
 */
package sync.time

data class TimeSourceConfig(

    val id: String,

    val priority: Int
)
