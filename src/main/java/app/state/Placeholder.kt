/*
 * Sealed placeholder type with a single-instance Empty case.
 */
package app.state

sealed class Placeholder {
    object Empty : Placeholder()
}
