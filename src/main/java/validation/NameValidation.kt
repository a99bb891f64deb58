/*
 * Contract for checking a name string; each implementation decides what passes.
 */
package validation

interface NameValidation {
    fun isValid(name: String): Boolean
}
