/*
 * Plays live TV: on creation it loads the channel list, picks the channel matching the starting id
 * (by id or epgSync, else the first one) and plays it live, or plays a guide programme that has
 * ended and has a stream URL from its recording. Every switch of channel goes through playChannel,
 * which loads the channel's programmes (cache first, then server), fills liveInfo with the live
 * and next programme, builds a PlayItem and hands it to playItem. channels and currentChannel are
 * the state the lookups, seekability and channel numbers read, so calls made before the first
 * request returns find nothing to play. Rewinding a seekable live channel replays it from a
 * timeshift URL; other seeks go out on playbackState.
 */
package com.melbelia.common.ui.section.player.base.tv

import androidx.diffing.DelayedRunner
import androidx.diffing.Reporter
import androidx.diffing.ResourceResolver
import androidx.diffing.TimeFormatter
import androidx.diffing.TimeProvider
import androidx.lifecycle.MutableLiveData
import api.model.Result2
import app.livechannel.ChannelLiveInfo
import app.livechannel.ChannelSelectorStatus
import app.livechannel.PlayItemFactory
import app.livechannel.PlayLiveChannel
import app.livechannel.PlayerIdleAction
import app.livechannel.PlayerSeekAction
import app.player.contracts.EventLabelResolver
import app.player.contracts.PlaybackSourceResolver
import app.player.contracts.PlayerControlsFactory
import app.player.contracts.PlayerEventHandler
import app.player.contracts.ProgramPlayItemMapper
import app.player.contracts.TimeFormatter as TimeShiftUrlFormatter
import app.playback.TimeShiftUrlBuilder
import app.session.SessionManager
import cast.UpdateCastItemSchedulerWorker
import channels.GetTVChannelsUseCase
import channels.SaveLastPlayedChannelUseCase
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.PlayItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.ui.section.player.base.BasePlayerViewModel
import com.melbelia.common.ui.section.player.base.executeRequest
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.cast.CastItem
import com.melbelia.common.util.player.PlayerWrapper
import ixrifen.EntryUpdater
import ixrifen.EpgCachedSource
import ixrifen.EpgRemoteSource
import player.PlayerTimeFormatter
import user.usecase.GetUserLoggedInUseCase

/**
 * The live TV player: plays the starting channel (or the guide programme it was opened with), keeps the channel's
 * live and next programme for the info overlay, switches channel and back to live.
 */
class TVPlayerViewModel(
    startingChannel: PlayEPGItem?,
    startingCastItem: CastItem?,
    startingEvent: Event?,
    private val isMovie: Boolean,
    startingChannelId: String?,
    timeProvider: TimeProvider,
    private val resourceResolver: ResourceResolver,
    private val timeFormatter: TimeFormatter,
    private val epgUpdater: EntryUpdater,
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
    private val epgCachedSource: EpgCachedSource,
    private val epgRemoteSource: EpgRemoteSource,
    private val saveLastPlayedChannelUseCase: SaveLastPlayedChannelUseCase,
    timeChangeLoop: DelayedRunner,
    private val playItemFactory: PlayItemFactory,
    private val reporter: Reporter,
    playerWrapper: PlayerWrapper,
    private val startNewEpisodeCastItemWorker: UpdateCastItemSchedulerWorker,
    private val eventLabelResolver: EventLabelResolver,
    private val playerTimeFormatter: PlayerTimeFormatter,
    private val programPlayItemMapper: ProgramPlayItemMapper,
    playbackSourceResolver: PlaybackSourceResolver,
    deviceInfo: DeviceInfo,
    sessionManagerProvider: SessionManager,
    playerEventHandlerProvider: PlayerEventHandler,
    getUserLoggedInUseCase: GetUserLoggedInUseCase,
    playerControlsFactory: PlayerControlsFactory,
    private val timeShiftUrlBuilder: TimeShiftUrlFormatter = TimeShiftUrlBuilder(),
) : BasePlayerViewModel(
    timeProvider,
    deviceInfo,
    timeChangeLoop,
    sessionManagerProvider,
    playerWrapper,
    playbackSourceResolver,
    playerEventHandlerProvider,
    playerControlsFactory,
    getUserLoggedInUseCase,
) {

    val liveInfo = MutableLiveData<ChannelLiveInfo>()
    val liveInfoVisible = MutableLiveData(false)
    val channelSelectorStatus = MutableLiveData<ChannelSelectorStatus>()
    val epgButtonEnabled = MutableLiveData(true)
    // Starts as isMovie; nothing in this class changes it afterwards.
    val hideTvControls = MutableLiveData(isMovie)

    // Filled only when the channel request in init succeeds; a channel's number on screen is its
    // 1-based index in this list.
    private var channels: List<MediaChannel> = emptyList()
    // Set at the start of playChannel, before its programmes load, so isSeekable and switchToLive
    // already refer to the new channel.
    private var currentChannel: MediaChannel? = null

    init {
        // The explicit id wins, then the starting programme's channel, then the event's; when no
        // channel matches, the first channel is played.
        val channelId = startingChannelId ?: startingChannel?.channelId ?: startingEvent?.channelId
        // On a failed result nothing plays and channels stays empty, so later lookups by id do
        // nothing.
        executeRequest(showLoading = true, request = { getTVChannelsUseCase.execute(false) }, response = { result ->
            if (result is Result2.Success) {
                channels = result.value
                // The guide's programme detail sends the channel's epgSync as its id.
                val channel = channels.firstOrNull { it.id == channelId || it.epgSync == channelId } ?: channels.firstOrNull()
                // A programme opened from the guide that has ended plays from its recording; anything else plays live.
                val program = startingChannel?.epgItem?.takeIf { it.end <= timeProvider.now() && it.streamUrl != null }
                // An empty channel list leaves channel null and nothing is played.
                channel?.let { playChannel(it, program) }
            }
        })
    }

    /** Plays [channel] live, or [program] of it when given. */
    fun playChannel(channel: MediaChannel, program: EPGItem? = null) {
        // The selector is closed with this channel's id before the programmes are fetched.
        currentChannel = channel
        channelSelectorStatus.value = ChannelSelectorStatus(false, channel.id)
        // A channel not found in channels gets number 0. In the response, live is the programme
        // covering now and next the earliest one starting at or after live's end (or now); e.g.
        // live 20:00–21:00 at 20:15 gives (15 × 100) / 60 = 25 percent, and the divisor is kept at
        // least 1 so a zero-length programme cannot divide by zero.
        val number = channels.indexOf(channel) + 1
        // The guide as cached, else from the server.
        executeRequest(showLoading = false, request = {
            (epgCachedSource.fetchCachedEpgItems(channel.id) as? Result2.Success)?.value?.takeIf { it.isNotEmpty() }
                ?: (epgRemoteSource.fetchEpgItems(channel.id) as? Result2.Success)?.value.orEmpty()
        }, response = { programs ->
            val now = timeProvider.now()
            val live = programs.firstOrNull { it.start <= now && now < it.end }
            val next = programs.filter { it.start >= (live?.end ?: now) }.minByOrNull { it.start }
            val item = PlayItemFactory.createPlayItem(channel, program == null, program ?: live, number, null)
            if (program != null) {
                // Requires program.streamUrl to be non-null; both callers in this class pass a
                // programme only when it has one.
                item.playUrl = program.streamUrl!!
                // Both URLs now point at the recording, replacing whatever the factory set for the
                // channel.
                item.mediaUrl = program.streamUrl
            }
            liveInfo.value = ChannelLiveInfo(
                liveChannelName = channel.title,
                liveChannelNumber = number,
                liveChannelImage = channel.imageUrl,
                hasLiveInfo = live != null,
                nowTime = live?.let { "${timeFormatter.formatTimestamp(it.start)} - ${timeFormatter.formatTimestamp(it.end)}" },
                nowProgramName = live?.title.orEmpty(),
                nowLivePercentage = live?.let { (((now - it.start) * 100) / (it.end - it.start).coerceAtLeast(1)).toInt() } ?: 0,
                nextProgramName = next?.title.orEmpty(),
            )
            playItem(item)
        })
        // Runs alongside the programme request without waiting for it, and its result is ignored.
        executeRequest(showLoading = false, request = { saveLastPlayedChannelUseCase(channel.id) }, response = {})
    }

    /** Plays the channel with [channelId] from the channel list. */
    fun playChannel(channelId: String) {
        // An unknown id, or a call before the channel list has loaded, does nothing; the channel
        // plays live.
        channels.firstOrNull { it.id == channelId }?.let { playChannel(it) }
    }

    /** A channel chosen in the player's channel list: plays it live, or the given programme of it. */
    fun onPlayLiveChannel(event: PlayLiveChannel?) {
        // A null event is ignored.
        event ?: return
        // A programme without a stream URL is dropped, so its channel plays live instead; an
        // unknown channel id does nothing.
        channels.firstOrNull { it.id == event.channelId }?.let { playChannel(it, event.epgItem?.takeIf { p -> p.streamUrl != null }) }
    }

    /** While casting live, the device's item is refreshed (UpdateCastItemWorker) when the programme on air ends. */
    override fun playItem(item: PlayItem) {
        // The base class resolves the URL in a request, so the scheduling below happens before the
        // item reaches the player.
        super.playItem(item)
        // Only while casting a live item that has an end time; the work is scheduled at that
        // programme's end.
        if (chromecastActive && item.isLiveStream) item.endTime?.let { startNewEpisodeCastItemWorker.scheduleWork(it, 0L) }
    }

    fun switchToLive() {
        // Fetches the channel's programmes again and plays it live; nothing happens before a
        // channel has been played.
        currentChannel?.let { playChannel(it) }
    }

    fun showChannelsSelector() {
        // Opens the selector on the current channel; nothing happens before a channel has been
        // played.
        currentChannel?.let { channelSelectorStatus.value = ChannelSelectorStatus(true, it.id) }
    }

    // Only the info overlay is hidden here; the base hide timer clears controlsLiveData
    // separately.
    override fun hideControls() {
        liveInfoVisible.value = false
    }

    override fun showControls() {
        liveInfoVisible.value = true
        // Restarting the timer rebuilds the controls and hides them again after
        // CONTROLS_TIMEOUT_MS.
        resetHideTimer()
    }

    // A seekable live channel moves back by replaying from a timeshift URL; otherwise a relative
    // seek is sent, and emitSeek drops it on a channel that is not seekable.
    override fun rewindStep() = if (isSeekable() && isLiveStream()) timeShift(-SEEK_STEP_MS) else emitSeek(-SEEK_STEP_MS)

    override fun rewindTo(position: Long) = seekTo(position)

    // Forward never timeshifts; it is a plain relative seek and is dropped on a channel that is
    // not seekable.
    override fun fastForwardStep() = emitSeek(SEEK_STEP_MS)

    override fun fastForwardTo(position: Long) = seekTo(position)

    /** Only channels that keep their programmes (catch-up or restart) can be moved back in time. */
    override fun isSeekable(): Boolean = currentChannel?.let { it.isCachup || it.isRestart } ?: false

    // Turns an absolute position into an offset from where the player is: seeking to 60,000 ms
    // from 45,000 ms sends +15,000.
    override fun seekTo(position: Long) = emitSeek(position - playerWrapper.currentPlayer().currentPosition)

    // With no item yet, the player counts as live.
    override fun isLiveStream(): Boolean = currentPlayingItem?.isLiveStream ?: true

    override fun release() {
        // Only the stop event is sent; the player itself is not stopped here.
        sendStopEvent()
    }

    /**
     * Moving back on a live channel plays its stream from that time (the timeshift URL); the item's position keeps
     * the time it starts at.
     */
    private fun timeShift(offset: Long) {
        // Without a playing item there is nothing to shift.
        val item = currentPlayingItem ?: return
        val now = timeProvider.now()
        // A fresh live item (startTimeMs 0) is being watched at now; otherwise the watched time is
        // its start plus the player's position, e.g. 1,000,000 + 30,000 = 1,030,000.
        val watching = if (item.startTimeMs > 0) item.startTimeMs + playerWrapper.currentPlayer().currentPosition else now
        // The target cannot pass now: with offset −15,000 the example gives 1,015,000.
        val at = (watching + offset).coerceAtMost(now)
        // The timestamp goes to the URL builder in seconds (1,015,000 ms → 1,015), and the copy
        // goes through this class's playItem, so URL resolution and the cast scheduling run again.
        playItem(item.copy(position = at, playUrl = timeShiftUrlBuilder.formatTimestamp(at / 1000, item.mediaUrl)))
    }

    private fun emitSeek(offset: Long) {
        // Seeking on a channel that is neither catch-up nor restart is ignored.
        if (!isSeekable()) return
        // LiveData hands this value to active observers at once; setting the idle action straight
        // after means an observer that attaches later sees idle rather than replaying the seek.
        playbackState.value = PlayerSeekAction(offset)
        playbackState.value = PlayerIdleAction
    }
}
