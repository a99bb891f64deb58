package data.user

import api.model.Either
import api.model.Result2
import app.model2.LoginInfo
import app.model2.User
import app.network.dto.LoginRequest
import app.session.SessionManager
import channel.cache.ChannelCache
import com.melbelia.common.domain.media.local.MediaLocalSource
import repository2.SeriesRepository

/**
 * Implements SeriesRepository without state of its own; each call goes to the network source, the
 * session or the local media source.
 */
class UserRepository(

    private val userNetworkSource: UserNetworkSource,

    private val cacheSource: ChannelCache,

    private val session: SessionManager,

    private val mediaLocalSource: MediaLocalSource

) : SeriesRepository {

    override suspend fun fetchSeries(authorId: String): Either<Unit, MediaPage> {

        return userNetworkSource.fetchUser(authorId)
    }

    override suspend fun saveProgress(progress: LoginRequest): Result2<LoginInfo> {

        return userNetworkSource.login(progress)
    }

    override suspend fun deleteItem(channelId: String): Any {

        return userNetworkSource.deleteUser(channelId)
    }

    /**
     * True only while the session holds an auth token.
     */
    override fun isEnabled(): Boolean {

        return session.hasAuthToken()
    }

    override fun getFilter(): User {

        return session.loadUser()
    }

    override suspend fun applyFilter(item: User) {

        // Only the author id is stored; other user fields are not kept.
        val authorId = item.author.details.id

        mediaLocalSource.setFilter(authorId)
    }
}
