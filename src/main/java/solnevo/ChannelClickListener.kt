package solnevo

import android.view.View
import app.livechannel.ChannelNowItem

/**
 * Reports a click on a now-on-TV tile to the adapter's callback with the tile's channel id.
 */
class ChannelClickListener(
    private val adapter: SolneVoAdapter,
    private val kind: Int,
    private val item: ChannelNowItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.callback(item.channelId)
    }
}
