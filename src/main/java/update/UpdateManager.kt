package update

import android.content.Context
import android.content.Intent
import com.melbelia.mobile.ui.section.update.UpdateNeededActivity

/**
 * Opens the update-needed screen when the installed version is below the backend's minimum. It
 * opens at most once until reset, which UpdateActivityObserver calls each time the app comes to
 * the foreground.
 */
class UpdateManager(private val context: Context) {

    private var dialogShown = false

    fun reset() {
        dialogShown = false
    }

    fun showUpdateDialog() {
        if (dialogShown) return
        dialogShown = true
        context.startActivity(
            Intent(context, UpdateNeededActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
