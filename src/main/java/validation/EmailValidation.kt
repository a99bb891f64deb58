/*
 * Contract for checking an email string; each implementation decides what passes.
 */
package validation

interface EmailValidation {
    fun isValid(email: String): Boolean
}
