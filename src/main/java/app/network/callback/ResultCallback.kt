/*
 * Resumes a suspended coroutine with the Retrofit response body, or with HttpException for a
 * non-2xx code. A failed call resumes with its throwable.
 */
package app.network.callback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ResultCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // Unlike NonNullBodyCallback, a successful empty body resumes with null, which this
            // Any? continuation allows.
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
