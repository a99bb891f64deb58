/*
 * Exposes one on/off value that implementations may also leave as null.
 */
package flags

interface FlagProvider {
    val isEnabled: Boolean?
}
