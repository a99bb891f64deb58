/*
 * Bridges a Retrofit callback to a suspended coroutine. The coroutine resumes with the body only
 * when the response succeeds and the body is non-null; every other outcome resumes it with an
 * exception.
 */
package app.network.callback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

internal class NonNullBodyCallback(
    private val continuation: CancellableContinuation<Any>
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with no body, such as a 204, fails instead of resuming with
            // null. The message names the service method, taken from the request's Invocation tag.
            if (body == null) {
                // With no Invocation tag the method cannot be named, so a bare
                // KotlinNullPointerException is thrown here.
                val serviceMethodTag = call.request().tag(Invocation::class.java)
                    ?: throw KotlinNullPointerException()
                val method = serviceMethodTag.method()
                val nullPointerException = KotlinNullPointerException(
                    "Response from ${method.declaringClass.name}.${method.name} was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(nullPointerException)
            } else {
                continuation.resume(body)
            }
        } else {
            // A non-2xx code becomes an HttpException that carries the response.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Network and conversion failures reach the caller as the original throwable.
        continuation.resumeWithException(t)
    }
}
