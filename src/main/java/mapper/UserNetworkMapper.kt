/*
 * Converts a user endpoint response into the app's User in one function, building the nested
 * author, profile, email and user profile objects. The only step beyond passing values across is
 * matching the author's type string to an AuthorType constant.
 */
package mapper

import app.model2.Email
import app.model2.Profile
import app.model2.User
import app.model2.UserAuthor
import app.model2.UserProfile
import app.network.dto.UserResponse
import com.melbelia.common.domain.model.AuthorType

/**
 * Maps the user endpoints' responses to the app's User.
 */
class UserNetworkMapper {

    /**
     * Matching ignores case, so "provider" and "PROVIDER" pick the same constant. Each Email is
     * built from its address alone, and roles are handed over as the same list.
     */
    fun mapUser(response: UserResponse): User =
        User(
            id = response.id,
            macAddress = response.macAddress,
            disabled = response.disabled,
            author = UserAuthor(
                id = response.author.id,
                // The API's type string names the author kind; unknown kinds become OTHER.
                type = AuthorType.values().firstOrNull { it.name.equals(response.author.type, ignoreCase = true) }
                    ?: AuthorType.OTHER,
                disabled = response.author.disabled,
                profile = Profile(epgRetentionDays = response.author.profile.epgRetentionDays)
            ),
            emails = response.emails.map { Email(address = it.address) },
            roles = response.roles,
            userProfile = UserProfile(
                name = response.profile.name,
                language = response.profile.language,
                country = response.profile.country
            )
        )
}
