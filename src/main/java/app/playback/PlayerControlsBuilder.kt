/*
 * Turns a play item and the current player and seek state into the PlayerControls shown on screen.
 * The item is first classed as LIVE (isLive and a live stream), RECORDED (isLive only) or neither.
 * That status picks the start label, the progress in seconds, the duration label and whether
 * rewind is enabled. Progress is bounded against progressSec divided by 1000, which is also
 * maxProgress.
 */
package app.playback

import app.livechannel.PlaybackState
import app.livechannel.PlayerBlankAction
import app.livechannel.PlayerSeekPressedButton as PlayerSeekState
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider
import app.player.contracts.PlayerControlsFactory
import app.playitem.live.isLive
import app.util.numbers.atMost
import com.melbelia.common.ui.model.PlayItem
import com.melbelia.common.ui.model.PlayerControls
import com.melbelia.common.util.player.PlayerWrapper

class PlayerControlsBuilder(
    private val timeProvider: TimeProvider,
    private val formatter: TimeFormatter
) : PlayerControlsFactory {

    override fun buildControls(
        visible: Boolean,
        item: PlayItem,
        playbackState: PlaybackState,
        seekPressedButton: PlayerSeekState,
        playerWrapper: PlayerWrapper?,
        durationMs: Long?,
        totalSec: Long,
        isCatchUp: Boolean,
        canSeekForward: Boolean,
        progressSec: Long
    ): PlayerControls {
        val isLive = item.isLive()
        val isLiveStream = item.isLiveStream
        val liveStatus = when {
            isLive && isLiveStream -> PlayerControls.LiveStatus.LIVE
            isLive -> PlayerControls.LiveStatus.RECORDED
            else -> null
        }
        val startTime = when {
            isLive && liveStatus == PlayerControls.LiveStatus.LIVE -> formatter.formatWithPattern(item.startTime!!)
            isLive -> formatter.formatDuration(progressSec)
            else -> null
        }
        val isCatchupAvailable = (liveStatus == PlayerControls.LiveStatus.LIVE &&
                item.isLive() &&
                isCatchUp) ||
                (liveStatus == PlayerControls.LiveStatus.RECORDED)
        // Both status branches below apply !! to endTime, so any live or recorded item must carry
        // it.
        val recordingTime = item.endTime
        // Current live position, also shown as the duration label when no duration is given
        var liveTime = 0L
        val progressTemp = when (liveStatus) {
            PlayerControls.LiveStatus.LIVE -> {
                // Example: now 100000, startTimeMs 40000, seek 5000 and endTime 30000 give
                // liveTime 65000 and progress (65000 - 30000) / 1000 = 35. With PlayerBlankAction,
                // totalSec is used in place of the clock.
                val difference = (if (playbackState != PlayerBlankAction) timeProvider.now() else totalSec) - item.startTimeMs
                liveTime = difference + (seekPressedButton.seekTime ?: 0)
                ((liveTime - recordingTime!!) / 1000).toInt()
            }

            PlayerControls.LiveStatus.RECORDED -> {
                // recordingTime is added and then subtracted, so progress is position plus seek:
                // 12000 and 3000 give 15. A missing player counts as position 0.
                val timeLive = (playerWrapper?.currentPlayer()?.currentPosition ?: 0L) + recordingTime!!
                (timeLive + (seekPressedButton.seekTime ?: 0) - recordingTime).let { (it / 1000).toInt() }
            }

            null -> null
        }
        // Only live or recorded items are bounded, by atMost against progressSec / 1000. With
        // progressSec 60000 the bound is 60.
        val progress = if (progressTemp != null && isLive) atMost(progressTemp, (progressSec / 1000).toInt()) else progressTemp
        val maxProgress = liveStatus?.let { (progressSec / 1000).toInt() }
        // A non-live-stream item without a name gets no label. A live stream that is not a restart
        // shows LIVE, and every other case shows RECORDED.
        val liveStatusLabel = if (item.name == null && !isLiveStream) {
            null
        } else if (isLiveStream && !item.isRestart) {
            PlayerControls.LiveStatusIcon.LIVE
        } else {
            PlayerControls.LiveStatusIcon.RECORDED
        }
        // Without durationMs, LIVE shows liveTime and RECORDED shows progress turned back into
        // milliseconds.
        val duration = if (durationMs == null) {
            when (liveStatus) {
                PlayerControls.LiveStatus.LIVE -> formatter.formatWithPattern(liveTime, true)
                PlayerControls.LiveStatus.RECORDED -> formatter.formatDuration(((progress ?: 0).toLong() * 1000))
                null -> null
            }
        } else {
            when (liveStatus) {
                // durationMs is already in milliseconds, the same unit the branches above pass to
                // the formatter.
                PlayerControls.LiveStatus.LIVE -> formatter.formatWithPattern(durationMs, true)
                PlayerControls.LiveStatus.RECORDED -> formatter.formatDuration(durationMs)
                null -> null
            }
        }
        // isDragged is true exactly when no duration was passed in.
        val isDragged = durationMs == null
        val rewind = when (liveStatus) {
            PlayerControls.LiveStatus.LIVE -> item.startTimeMs > 0
            // Both !! hold here: the RECORDED branch always yields a progress, and maxProgress is
            // set for any status. Rewind stays enabled until progress reaches maxProgress.
            PlayerControls.LiveStatus.RECORDED -> progress!! < maxProgress!!
            null -> false
        }
        // number is shown one higher and zero-padded to three digits: 4 becomes "005", and 1234
        // becomes "1235".
        val channelNumber = item.number?.let { "%03d".format(it + 1) }
        return PlayerControls(
            isPlayerControlsVisible = visible,
            channelNumber = channelNumber,
            imageUrl = item.image,
            title = item.name,
            liveStatusImage = liveStatusLabel,
            description = if (isLive) item.programName else null,
            progress = progress,
            maxProgress = maxProgress,
            descriptionLong = item.programDescription,
            duration = duration,
            startTime = startTime,
            isPlayReminderVisible = item.isNpvr,
            isTimeshiftVisible = item.isNpvr && isCatchupAvailable,
            isRestartVisible = !isLiveStream || item.isNpvr,
            isRewindEnabled = rewind,
            isRewindVisible = (!isLiveStream || item.isRestart) && canSeekForward && !item.isCatchup,
            encrypted = recordingTime?.toString(),
            isDragged = isDragged,
            isAutoHidden = item.isNpvr
        )
    }
}
