/*
 * Response converters from Gson's factory are wrapped so that they report parse failures, while
 * request converters pass through unchanged.
 */
package app.network.converter

import androidx.diffing.Reporter
import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Gson converters for Retrofit that report a response body Gson cannot read to the logger before
 * the failure goes on to the caller.
 */
open class BaseGsonConverterFactory(
    gson: Gson,
    private val logger: Reporter,
) : Converter.Factory() {

    /**
     * Built once from the injected Gson, and both kinds of converter come from it.
     */
    private val delegate = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A null tells Retrofit to try the next converter factory for this type.
        val converter = delegate.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            try {
                converter.convert(body)
            } catch (e: Exception) {
                logger.reportError(e)
                // Rethrown as it is, so the call still fails with the original exception after the
                // failure is reported.
                throw e
            }
        }
    }

    /**
     * Request bodies are not wrapped, so a failure while writing one is not reported here.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
