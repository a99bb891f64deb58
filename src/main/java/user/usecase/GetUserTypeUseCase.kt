/*
 * Returns the current UserType when invoked, without suspending.
 */
package user.usecase

import com.melbelia.common.domain.model.UserType

interface GetUserTypeUseCase {
    operator fun invoke(): UserType
}
