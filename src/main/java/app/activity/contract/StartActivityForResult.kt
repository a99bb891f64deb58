package app.activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * Accepts an [Intent] as input and returns it as is.
 *
 * The result is wrapped as an [ActivityResult].
 */
class StartActivityForResult() : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: ComponentActivity, input: Intent): Intent = input

    /**
     * resultCode and a possibly null intent are wrapped without checking for RESULT_OK.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult = ActivityResult(resultCode, intent)

}
