package listeners

import android.app.Activity
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.melbelia.mobile.cablecolor.R

/**
 * The bottom bar's "more" item opens the navigation drawer instead of navigating.
 */
class MoreMenuClickListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)?.openDrawer(GravityCompat.START)
        return true
    }
}
