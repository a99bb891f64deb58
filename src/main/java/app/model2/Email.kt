/*
 * Wraps one email address; as a data class it compares by value.
 */
package app.model2

data class Email(
    val address: String
)
