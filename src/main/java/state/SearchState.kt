/*
 * Search state hierarchy whose only defined state is the Idle singleton.
 */
package state

sealed class SearchState {
    object Idle : SearchState()
}
