package observers

import androidx.lifecycle.Observer
import com.melbelia.mobile.ui.section.base.BaseActivity
import viewutil.ActivityUiUtils

/**
 * The value is ignored: every event shows the unknown-error message on the activity.
 */
class EventChannelObserver(private val source: Int, private val activity: BaseActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ActivityUiUtils.showUnknownError(activity)
    }
}
