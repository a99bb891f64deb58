/*
 * Wraps a single TimeFormatter instance in an immutable holder.
 */
package event.model2

import androidx.diffing.TimeFormatter

class EventFormatterHolder(
    val formatter: TimeFormatter
)
