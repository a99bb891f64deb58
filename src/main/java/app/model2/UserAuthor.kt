/*
 * Describes a User's author by id, AuthorType, disabled flag and Profile.
 */
package app.model2

import com.melbelia.common.domain.model.AuthorType

data class UserAuthor(
    val id: String,
    val type: AuthorType,
    val disabled: Boolean,
    val profile: Profile
)
