/*
 * Bundles a token string with the User it was returned alongside.
 */
package app.model2

data class LoginInfo(
    val token: String,
    val user: User
)
