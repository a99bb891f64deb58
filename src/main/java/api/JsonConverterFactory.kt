/*
 * Parses Retrofit response bodies into org.json JSONObject values. The factory returns one shared,
 * stateless converter object for every requested type and never returns null.
 */
package api

import app.logging.Logger
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converter factory that parses response bodies into JSONObject.
 */
class JsonConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return JsonResponseConverter
    }

    object JsonResponseConverter : Converter<ResponseBody, JSONObject> {
        override fun convert(responseBody: ResponseBody): JSONObject {
            return try {
                JSONObject(responseBody.string())
            } catch (e: JSONException) {
                Logger.get().logError(e)
                // Parse errors are logged first, then rethrown as IOException, so Retrofit reports
                // them as a failed call instead of a JSONException.
                throw IOException("Failed to parse JSON", e)
            }
        }
    }
}
