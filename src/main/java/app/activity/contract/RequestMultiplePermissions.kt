/*
 * Requests a set of runtime permissions and maps each permission name to whether it was granted.
 * getSynchronousResult answers without launching when the input is empty or every permission is
 * already held. Otherwise createIntent packs the names into an intent extra, and parseResult pairs
 * the returned names with their grant codes.
 */
package app.activity.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

public class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    public override fun createIntent(context: ComponentActivity, input: Array<String>): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    public override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map and never launches anything.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        } else {
            val allGranted: Boolean = input.all { permission: String ->
                ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED
            }

            if (allGranted) {
                // linkedMapOf keeps the input order, and a name given twice becomes one key.
                val map: MutableMap<String, Boolean> = input.associateWithTo(linkedMapOf()) { true }
                return SynchronousResult(map)
            }
        }

        // Null means at least one permission is not yet granted, so the caller has to launch the
        // intent.
        return null
    }

    public override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled result, a missing intent and a missing extra all give an empty map, not a
        // map of denials.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }

        val permissions: Array<String>? = intent
            .getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")

        val grantResults: IntArray? = intent
            .getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        val listOfResults: List<Boolean> = grantResults
            .map { result: Int ->
                result == PackageManager.PERMISSION_GRANTED
            }

        // zip stops at the shorter list, so 3 names with 2 codes give 2 entries; toMap keeps the
        // last value for a repeated name.
        val zipped: List<Pair<String, Boolean>> = permissions
            .toList()
            .zip(listOfResults)

        return zipped.toMap()
    }
}
