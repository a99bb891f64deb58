/*
 * Holds whether sign-up is enabled and an optional privacy policy string.
 */
package auth

data class SignUpConfig(
    val signUpEnabled: Boolean,
    val privacyPolicy: String?
)
