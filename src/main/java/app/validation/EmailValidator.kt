/*
 * Accepts an email only if it is non-blank and the whole string matches Android's
 * Patterns.EMAIL_ADDRESS.
 */
package app.validation

import android.util.Patterns
import validation.EmailValidation
import java.util.regex.Pattern

class EmailValidator : EmailValidation {
  override fun isValid(email: String) =
    email.isNotBlank() && Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), email)
}
