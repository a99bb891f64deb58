/*
 * Hospitality's error handler; it adds nothing to BaseErrorHandler's mapping into Either.
 */
package hospitalityerror

import androidx.diffing.Reporter
import handler.BaseErrorHandler
import com.google.gson.Gson

class HospitalityErrorHandler(
    gson: Gson,
    logger: Reporter
) : BaseErrorHandler(
    gson = gson,
    logger = logger
)
