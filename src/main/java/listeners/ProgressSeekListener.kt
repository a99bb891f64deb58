package listeners

import android.widget.SeekBar
import com.melbelia.common.ui.section.player.base.BasePlayerActivity

/**
 * Dragging the progress bar: the controls stay up while dragging, and letting go seeks to the
 * bar's position (the bar counts seconds).
 */
class ProgressSeekListener(private val activity: BasePlayerActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) activity.playerViewModel.resetHideTimer()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.playerViewModel.seekTo(seekBar.progress * 1000L)
    }
}
