/*
 * A single yes-or-no check; each implementer decides what counts as available.
 */
package fetch

interface Availability {
    fun isAvailable(): Boolean
}
