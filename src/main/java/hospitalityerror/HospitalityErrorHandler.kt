package hospitalityerror

import androidx.diffing.Reporter
import handler.BaseErrorHandler
import com.google.gson.Gson as i_2

class HospitalityErrorHandler(
    gson: i_2,
    logger: Reporter
) : BaseErrorHandler(
    gson = gson,
    logger = logger
)
