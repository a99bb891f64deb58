/*
 * Turns an input into a launch Intent and parses the returned Intent and result code into a typed
 * output.
 */
package app.activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity

public abstract class ActivityResultContract<I, O> {
    public abstract fun createIntent(context: ComponentActivity, input: I): Intent

    public abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * The default null means the intent is launched unless a subclass answers early.
     */
    public open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? =
        null

    public class SynchronousResult<T>(public val value: T)
}
