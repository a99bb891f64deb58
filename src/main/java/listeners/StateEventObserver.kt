package listeners

import androidx.lifecycle.Observer
import com.melbelia.common.ui.section.player.base.BasePlayerActivity

/**
 * A failed request of the player shows its error view (retry or exit).
 */
class StateEventObserver(private val activity: BasePlayerActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        with(activity.playerViewModel) {
            if (!errorViewSuppressed) showErrorView()
        }
    }
}
