package listeners

import android.view.View
import android.view.ViewTreeObserver
import com.melbelia.common.ui.section.player.base.BasePlayerActivity

/**
 * Focus moving among the player controls keeps them on screen: each move restarts their hide
 * timer.
 */
class FocusChangeListener(private val activity: BasePlayerActivity) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus != null) activity.playerViewModel.resetHideTimer()
    }
}
