/*
 * Maps the current user's author type to a UserType, reading the repository again on every invoke.
 */
package androidx.lifecycle

import com.melbelia.common.domain.model.AuthorType
import com.melbelia.common.domain.model.UserType
import repository2.SeriesRepository
import user.usecase.GetUserTypeUseCase

class UserTypeProvider(
    private val repository: SeriesRepository,
) : GetUserTypeUseCase {
	override operator fun invoke(): UserType {
		return repository.getCurrentUser().author.type.let {
			when (it) {
				AuthorType.ISP -> UserType.ISP
				AuthorType.HOTEL -> UserType.HOTEL
				AuthorType.SPORTS -> UserType.SPORT
				// OTHER falls back to ISP, so two author types yield UserType.ISP. With no else
				// branch, a new AuthorType value needs a branch here.
				AuthorType.OTHER -> UserType.ISP
			}
		}
	}
}
