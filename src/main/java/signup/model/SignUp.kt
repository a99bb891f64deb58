/*
 * Domain sign-up data with the same fields as SignUpApiRequest but no JSON mapping.
 */
package signup.model

data class SignUp(
    val authorId: String,
    val name: String,
    val lastName: String,
    val email: String,
    val language: String,
)
