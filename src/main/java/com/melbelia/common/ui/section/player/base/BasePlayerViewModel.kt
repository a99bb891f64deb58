package com.melbelia.common.ui.section.player.base

import android.view.KeyEvent
import androidx.diffing.DelayedRunner
import androidx.diffing.TimeProvider
import androidx.lifecycle.MutableLiveData
import app.livechannel.PlaybackState
import app.livechannel.PlayerSeekAction
import app.livechannel.PlayerSeekPressedButton
import app.player.contracts.PlaybackSourceResolver
import app.player.contracts.PlayerControlsFactory
import app.player.contracts.PlayerEventHandler
import app.session.SessionManager
import cast.CastHelper
import com.melbelia.common.domain.model.events.Match
import com.melbelia.common.domain.model.player.PlayerEventAction
import com.melbelia.common.ui.model.PlayItem
import com.melbelia.common.ui.model.PlayerControls
import com.melbelia.common.ui.section.base.BaseViewModel
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.player.PlayerWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import playerui.Pause
import playerui.Play
import user.usecase.GetUserLoggedInUseCase

/**
 * What both players share: the item being played (its URL resolved before it is handed to the
 * player), the play/pause/seek commands the activity carries out, the controls and their hide
 * timer, and the playback events.
 */
abstract class BasePlayerViewModel(
    protected val timeProvider: TimeProvider,
    protected val deviceInfo: DeviceInfo,
    protected val handler: DelayedRunner,
    protected val session: SessionManager,
    val playerWrapper: PlayerWrapper,
    private val getVodUrlUseCase: PlaybackSourceResolver,
    private val sendPlayerEventUseCase: PlayerEventHandler,
    private val buildPlayerControlsUseCase: PlayerControlsFactory,
    protected val getUserLoggedInUseCase: GetUserLoggedInUseCase,
) : BaseViewModel() {

    var currentPlayingItem: PlayItem? = null
    @get:JvmName("currentItemValue")
    val currentItem: PlayItem get() = currentPlayingItem!!
    val playingItem: PlayItem? get() = currentPlayingItem
    var chromecastActive = false

    val playbackState = MutableLiveData<PlaybackState>()
    val playbackStateLiveData: MutableLiveData<PlaybackState> get() = playbackState
    val playItemLiveData = MutableLiveData<PlayItem>()
    val controlsLiveData = MutableLiveData<PlayerControls?>()
    val isPipMode = MutableLiveData(false)
    val isErrorViewVisible = MutableLiveData(false)
    val isControlsEnabled = MutableLiveData(false)
    val isSettingsOpen = MutableLiveData(false)
    val isLiveStream = MutableLiveData(false)
    val isEventStatsEnabled = MutableLiveData(false)
    val layoutTransitionEnabled = MutableLiveData(true)
    val exitDialog = MutableLiveData<Boolean>()
    var errorViewSuppressed = false

    /** Locked controls: a tap shows only the lock container, when the lock button is enabled. */
    val isLocked = MutableLiveData(false)
    var lockControls: PlayerLockControls? = null
    val lockControlsContainerVisible = MutableLiveData(false)

    /** The match shown over the video (event stats); null hides the overlay. */
    val activeOverlay = MutableLiveData<Match?>()

    /** Exit requests from back and close; the activity closes the player. */
    val viewEvent: MutableLiveData<Boolean> get() = exitDialog
    /** Request errors; the activity shows its error view. */
    val stateEvent: MutableLiveData<Any> get() = errorData
    /** The item's playback result (a recorded item that ended); the activity closes the player. */
    val itemEvent: MutableLiveData<Any> get() = resultData

    protected val seekPressedButton = PlayerSeekPressedButton()
    private val hideControlsRunnable = Runnable { controlsLiveData.value = null }

    init {
        sendPlayerEventUseCase.attachPlayer(playerWrapper)
    }

    fun getCurrentItem(): PlayItem = currentItem

    fun hasPlayingItem(): Boolean = currentPlayingItem != null

    /**
     * Resolves the item's URL (a VOD item may be served from its channel's host), then hands the
     * item to the activity, which plays it.
     */
    open fun playItem(item: PlayItem) {
        currentPlayingItem = item
        executeRequest(showLoading = false, request = { getVodUrlUseCase(item) }, response = { result ->
            result.value?.let { item.url = it }
            isLiveStream.value = item.isLiveStream
            playItemLiveData.value = item
            playbackState.value = Play
        })
    }

    fun refreshPlayingItem() {
        playingItem?.let { playItem(it) }
    }

    open fun resumePlayback() {
        playbackState.value = Play
    }

    open fun pausePlayback() {
        currentPlayingItem?.let { sendPlayerEventUseCase.onEvent(PlayerEventAction.PAUSE, it) }
        playbackState.value = Pause
    }

    fun sendStopEvent() {
        currentPlayingItem?.let { sendPlayerEventUseCase.onEvent(PlayerEventAction.STOP, it) }
    }

    fun onChromecastConnectionChanged(castHelper: CastHelper, connected: Boolean) {
        playerWrapper.castHelper = if (connected) castHelper else null
        chromecastActive = connected
        if (connected) refreshPlayingItem()
    }

    fun showErrorView() {
        isErrorViewVisible.value = true
    }

    fun showLockControlsContainer() {
        lockControlsContainerVisible.value = true
    }

    fun showExitDialog(fromClose: Boolean = false) {
        exitDialog.value = fromClose
    }

    fun startSeekForward() {
        seekPressedButton.seekTime = (seekPressedButton.seekTime ?: 0L) + SEEK_STEP_MS
        fastForwardStep()
        resetHideTimer()
    }

    /** Play pressed at [position]: playback goes on from there, so only a pending seek is dropped. */
    fun startSeekForward(position: Long) {
        seekPressedButton.seekTime = null
    }

    fun startSeekBackward() {
        seekPressedButton.seekTime = (seekPressedButton.seekTime ?: 0L) - SEEK_STEP_MS
        rewindStep()
        resetHideTimer()
    }

    fun stopSeek() {
        seekPressedButton.seekTime = null
        playbackState.value = Play
    }

    /**
     * Builds the controls for the current item and hides them again after CONTROLS_TIMEOUT_MS.
     */
    fun resetHideTimer() {
        handler.cancel(hideControlsRunnable)
        val item = currentPlayingItem ?: return
        val player = playerWrapper.currentPlayer()
        val duration = player.duration.takeIf { it > 0 && !item.isLiveStream }
        controlsLiveData.value = buildPlayerControlsUseCase.buildControls(
            true, item, playbackState.value ?: Play, seekPressedButton, playerWrapper, duration,
            timeProvider.now(), item.isCatchup, isSeekable(), duration ?: 0L,
        )
        handler.postDelayed(hideControlsRunnable, CONTROLS_TIMEOUT_MS)
    }

    /**
     * Back asks for the exit dialog; play/pause toggles; the D-pad seeks; any other key shows the
     * controls, then falls back to the activity.
     */
    fun onKeyPressed(keyCode: Int, isMediaPlayer: Boolean, fallback: () -> Boolean): Boolean {
        if (isPipMode.value == true) return fallback()
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                showExitDialog(isMediaPlayer)
                true
            }
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (playbackState.value == Pause) resumePlayback() else pausePlayback()
                true
            }
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                startSeekForward()
                true
            }
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                startSeekBackward()
                true
            }
            else -> {
                resetHideTimer()
                fallback()
            }
        }
    }

    abstract fun hideControls()
    abstract fun showControls()
    abstract fun rewindStep()
    abstract fun rewindTo(position: Long)
    abstract fun fastForwardStep()
    abstract fun fastForwardTo(position: Long)
    abstract fun isSeekable(): Boolean
    abstract fun seekTo(position: Long)
    abstract fun isLiveStream(): Boolean
    abstract fun release()

    open fun runWhenReady(onComplete: () -> Unit) {
        release()
        onComplete()
    }

    override fun onCleared() {
        handler.cancel(hideControlsRunnable)
        sendPlayerEventUseCase.release()
        super.onCleared()
    }

    companion object {
        const val SEEK_STEP_MS = 15_000L
        const val CONTROLS_TIMEOUT_MS = 5_000L
    }
}

/** The lock of the player controls. */
data class PlayerLockControls(val isLockBtnEnabled: Boolean)
