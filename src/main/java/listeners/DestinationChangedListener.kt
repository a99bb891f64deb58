/*
 * On every navigation destination change, finds the activity's drawer layout and closes all its
 * open drawers. Nothing happens if the activity has no drawer_layout view.
 */
package listeners

import android.app.Activity
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.melbelia.mobile.cablecolor.R

/**
 * Closes the navigation drawer once a new destination is shown.
 */
class DestinationChangedListener(private val activity: Activity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
    }
}
