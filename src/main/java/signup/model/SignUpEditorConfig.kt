/*
 * Pairs the sign-up enabled flag with a list of SignUpAuthor entries.
 */
package signup.model

import com.melbelia.common.domain.model.auth.SignUpAuthor

data class SignUpEditorConfig(
    val signUpEnabled: Boolean,
    val authors: List<SignUpAuthor>
)
