/*
 * Converts a sign-up authors API response into a new ArrayList of SignUpAuthor. It copies id, name
 * and logo for each entry, keeping the response order.
 */
package auth2

import auth.signup.api.SignUpAuthorsApiResponse
import com.melbelia.common.domain.model.auth.SignUpAuthor

object AuthorMapper {
    fun toSignUpAuthors(response: SignUpAuthorsApiResponse): ArrayList<SignUpAuthor> {
        return response.authors.mapTo(ArrayList<SignUpAuthor>()) { dto ->
            SignUpAuthor(
                dto.id,
                dto.name,
                dto.logo
            )
        }
    }
}
