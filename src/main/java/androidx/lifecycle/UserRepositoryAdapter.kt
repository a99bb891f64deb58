package androidx.lifecycle

import repository2.UserRepository
import user.usecase.UserRepositoryContract

/**
 * Declares no members, so UserRepositoryContract must have no abstract members to implement.
 */
class UserRepositoryAdapter(private val userRepository: UserRepository) :
    UserRepositoryContract
