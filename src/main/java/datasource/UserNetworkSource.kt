package datasource

import api.model.Either
import api.model.Result2
import app.model.ModelBase
import app.model2.LoginInfo
import app.model2.User
import app.network.dto.LoginRequest

/**
 * The user calls made over the network.
 */
interface UserNetworkSource {
    suspend fun loginWithMAC(request: LoginRequest): Result2<LoginInfo>

    /**
     * A null uid fetches the signed-in user.
     */
    suspend fun getUser(uid: String?): Result2<User>

    suspend fun deleteAccount(id: String): Either<Unit, ModelBase>
}
