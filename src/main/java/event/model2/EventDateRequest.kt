/*
 * Carries an optional start and end event date, both as Long values.
 */
package event.model2

data class EventDateRequest(
    val startEventDate: Long?,
    val endEventDate: Long?
)
