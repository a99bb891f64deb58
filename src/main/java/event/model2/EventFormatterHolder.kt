package event.model2

import format.EventTimeFormatter

/**
 * Not a data class, so two holders with the same formatter differ.
 */
class EventFormatterHolder(
    val formatter: EventTimeFormatter
)
