/*
 * Holds a user's name, language and country, each of them nullable.
 */
package app.model2

data class UserProfile(
    val name: String?,
    val language: String?,
    val country: String?
)
