package listeners

import androidx.lifecycle.Observer
import com.melbelia.common.ui.section.player.base.BasePlayerActivity

/**
 * Exit requests (back, close): the playback stop is reported and the player closes.
 */
class ViewEventObserver(private val activity: BasePlayerActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.playerViewModel.sendStopEvent()
        activity.finish()
    }
}
