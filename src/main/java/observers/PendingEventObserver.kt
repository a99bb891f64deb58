package observers

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.melbelia.mobile.cablecolor.R

/**
 * Carries out a navigation request posted to the home screen; kind 1 is the home activity's nav host.
 */
class PendingEventObserver(private val activity: Activity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1 && value is NavDirections) {
            Navigation.findNavController(activity, R.id.home_nav_host_fragment).navigate(value)
        }
    }
}
