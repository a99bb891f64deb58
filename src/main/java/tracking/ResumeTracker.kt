package tracking

import android.app.Activity
import androidx.diffing.Reporter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Logs each return of a player screen to the foreground, by the screen's name.
 */
object ResumeTracker : KoinComponent {
    fun track(activity: Activity) {
        get<Reporter>().logEvent("resume ${activity.javaClass.simpleName}")
    }

    fun onActivityResumed(activity: Activity) = track(activity)
}
