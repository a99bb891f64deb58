/*
 * Wraps a SeriesRepository as UserRepositoryContract, with no body overriding any member.
 */
package androidx.lifecycle

import repository2.SeriesRepository
import user.usecase.UserRepositoryContract

class UserRepositoryAdapter(private val userRepository: SeriesRepository) :
    UserRepositoryContract
