/*
 * Resumes a suspended coroutine with the whole Retrofit Response, whatever its status code, and
 * with the error only when the call itself fails.
 */
package app.network.callback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RawResponseCallback(
    private val continuation: CancellableContinuation<Any>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Error codes are not thrown here, so the caller has to check the response.
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
