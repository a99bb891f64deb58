/*
 * Bundles a time formatter with a time provider as one holder, with no logic.
 */
package player

import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider

class PlayerTimeFormatter(
    val formatter: TimeFormatter,
    val timeProvider: TimeProvider,
)
