package listeners

import androidx.lifecycle.Observer
import com.melbelia.common.ui.section.player.base.BasePlayerActivity

/**
 * The item's playback result: a recorded item that has ended has nothing to follow, so the
 * player closes.
 */
class ItemEventObserver(private val activity: BasePlayerActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (value == true) activity.finish()
    }
}
