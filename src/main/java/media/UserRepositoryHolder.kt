/*
 * Exposes a UserRepository instance through the UserRepositoryAccess interface.
 */
package media

import app.data.media.UserRepositoryAccess
import repository2.UserRepository

class UserRepositoryHolder(
    val userRepository: UserRepository
) : UserRepositoryAccess
