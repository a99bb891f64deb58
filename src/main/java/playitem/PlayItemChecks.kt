package playitem

import android.app.Activity
import android.content.Intent
import com.melbelia.mobile.ui.section.home.HomeActivity

object PlayItemChecks {

    /**
     * Opens Home once the login is confirmed, as the only screen of a new task, so back does not
     * return to the login screen.
     */
    fun continueAfterLogin(activity: Activity) {
        activity.startActivity(
            Intent(activity, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    /**
     * A player opened with nothing to play (no arguments in its intent) closes.
     */
    fun check(activity: Activity) {
        if (activity.intent?.extras == null) activity.finish()
    }

    /**
     * Leaves the app: closes the activity's task and removes it from the recent tasks.
     */
    fun exitApp(activity: Activity) {
        activity.finishAndRemoveTask()
    }
}
