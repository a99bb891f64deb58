/*
 * Holds a day string, an optional label and a week offset.
 */
package event.model2

class EventDay(
    val day: String,
    val label: String?,
    val weekOffset: Int
)
