/*
 * Immutable data record of a title, two image strings and an integer progress.
 */
package event.model2

data class EventItem constructor(
    val title: String,
    val image: String,
    val image2: String,
    val progress: Int
)
