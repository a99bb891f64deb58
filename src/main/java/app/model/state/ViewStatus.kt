/*
 * Models a view's status as a closed set of two singleton states, Initial and Finished.
 */
package app.model.state

sealed class ViewStatus {
    object Initial : ViewStatus()
    object Finished : ViewStatus()
}
