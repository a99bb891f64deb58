/*
 * Same shape as EventItem: title, two image strings and integer progress.
 */
package event.model2

data class SportItem(
    val title: String,
    val image: String,
    val image2: String,
    val progress: Int
)
