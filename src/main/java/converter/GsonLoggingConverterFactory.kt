/*
 * Passes a Gson instance and a Reporter straight to BaseGsonConverterFactory and adds nothing.
 */
package converter

import app.network.converter.BaseGsonConverterFactory
import com.google.gson.Gson
import androidx.diffing.Reporter

class GsonLoggingConverterFactory(
    gson: Gson,
    logger: Reporter,
) : BaseGsonConverterFactory(gson, logger)
