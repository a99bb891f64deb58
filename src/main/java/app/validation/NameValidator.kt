package app.validation

import validation.NameValidation
import java.util.regex.Pattern

class NameValidator : NameValidation {

  // 1 to 20 characters, none of them one of the listed symbols
  val pattern = Pattern.compile("^[^\u00b1!@\u00a3\$%^&*_+\u00a7\u00a1\u20ac#\u00a2\u00b6\u2022\u00aa\u00ba\u00ab\\\\/<>?:;|=.,]{1,20}\$+")
  /**
   * IsNotBlank rejects all-whitespace names such as "   ", which the pattern accepts.
   */
  override fun isValid(name: String) =
    name.isNotBlank() && pattern.matcher(name).matches()
}
