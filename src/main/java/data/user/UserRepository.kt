/*
 * Implements SeriesRepository by delegating each call without changing it. Fetching a user,
 * logging in and deleting an account go straight to UserNetworkSource. Login status and the
 * current user are read from SessionManager. Saving a user writes one value to MediaLocalSource.
 */
package data.user

import api.model.Either
import api.model.Result2
import app.model.ModelBase
import app.model2.LoginInfo
import app.model2.User
import app.network.dto.LoginRequest
import app.session.SessionManager
import channel.cache.ChannelCache
import com.melbelia.common.domain.media.local.MediaLocalSource
import datasource.UserNetworkSource
import repository2.SeriesRepository

class UserRepository(

    private val userNetworkSource: UserNetworkSource,

    private val cacheSource: ChannelCache,

    private val session: SessionManager,

    private val mediaLocalSource: MediaLocalSource

) : SeriesRepository {

    override suspend fun fetchUser(uid: String?): Result2<User> {

        return userNetworkSource.getUser(uid)
    }

    override suspend fun login(progress: LoginRequest): Result2<LoginInfo> {

        // The request is handed to loginWithMAC unchanged, and its Result2 is returned as it
        // comes.
        return userNetworkSource.loginWithMAC(progress)
    }

    override suspend fun deleteAccount(id: String): Either<Unit, ModelBase> {

        return userNetworkSource.deleteAccount(id)
    }

    override fun isUserLoggedIn(): Boolean {

        // Login status depends only on whether the session holds an auth token, not on any stored
        // user object.
        return session.hasAuthToken()
    }

    override fun getCurrentUser(): User {

        // Reads the user from the session, not the network; saveUser below writes to
        // MediaLocalSource, not to the session.
        return session.loadUser()
    }

    override suspend fun saveUser(item: User) {

        // Only the author's EPG retention days are stored; other user fields are not kept.
        val epgRetentionDays = item.author.profile.epgRetentionDays

        mediaLocalSource.saveEPGRetentionDays(epgRetentionDays)
    }
}
