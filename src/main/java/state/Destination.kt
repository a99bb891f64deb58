/*
 * Closed set of two navigation targets, Home and Settings, both singletons.
 */
package state

sealed class Destination {
    object Home : Destination()
    object Settings : Destination()
}
