package apiservice

import api.model.ApiResponse
import app.network.dto.DeleteAccountApiRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The user endpoints of the "api-rest" host.
 */
interface UserApiService {

    @POST("v1/users/delete-account")
    suspend fun deleteAccount(@Body request: DeleteAccountApiRequest): ApiResponse<Any?>
}
