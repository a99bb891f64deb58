/*
 * Runs a full-screen video player screen: it wires the injected player wrapper, the view model and
 * three subclass-supplied view wrappers into one inflated layout. The view model's LiveData drives
 * what the user sees, click, touch and key listeners write user intent back into the view model,
 * and player callbacks report state and errors. Source and timeout errors start a delayed retry
 * chain that refreshes the playing item a few times before showing the error view. Cast and
 * network listeners are added at the end of onCreate and removed in onDestroy, and audio or
 * subtitle choices go either to the local track selector or to the cast helper.
 */
package com.melbelia.common.ui.section.player.base

import android.animation.LayoutTransition
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.iterator
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import animation.ProgressAnimation
import cast.CastHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.melbelia.common.ui.model.PlayerControls
import com.melbelia.common.ui.model.PlayerControls.LiveStatusIcon
import com.melbelia.common.ui.view.CustomExoPlayerView
import com.melbelia.common.util.cast.CastItem
import com.melbelia.common.util.network.NetworkReceiver
import com.melbelia.common.util.player.PlayerWrapper
import com.melbelia.mobile.ui.section.player.media.MediaPlayerActivity
import com.melbelia.mobile.cablecolor.databinding.ActivityPlayerBinding
import androidx.diffing.DelayedRunner
import androidx.diffing.LifecycleOwnerHolder
import androidx.diffing.PrimaryColorHelper
import androidx.diffing.Reporter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import listeners.FocusChangeListener
import listeners.ItemEventObserver
import listeners.ProgressSeekListener
import listeners.StateEventObserver
import listeners.ViewEventObserver
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import playerui.Pause
import playerui.Play
import app.livechannel.PlayItemFactory
import playerui.PlayerButton
import app.livechannel.PlayerContinueWatchingViewWrapper
import app.livechannel.PlayerControlsWrapper
import app.livechannel.PlayerErrorWrapper
import app.livechannel.PlayerSeekAction
import playerui.Restart
import com.melbelia.mobile.cablecolor.R
import viewutil.ViewUtils
import viewutil.hide
import viewutil.makeGone
import viewutil.makeVisible
import viewutil.setVisibilityState
import java.net.SocketTimeoutException
import kotlin.LazyThreadSafetyMode

abstract class BasePlayerActivity : AppCompatActivity(), Player.Listener {

    /**
     * Resolved on first access with this activity and the current playbackId as injection
     * parameters, so a subclass's playbackId override must be ready by then; NONE mode adds no
     * locking, so the first access has to come from one thread.
     */
    protected val playerWrapper: PlayerWrapper by inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(
            this, playbackId
        )
    }
    /**
     * Built once on first use, which is the setContentView call in onCreate. The layout is
     * inflated without a parent, each required child is looked up by id, and a missing one throws
     * a NullPointerException naming the resource; the root must be a FrameLayout or the cast below
     * fails.
     */
    protected val binding: ActivityPlayerBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_player, null, false)
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val channelSelectorContainer = requireView<FrameLayout>(R.id.channel_selector_container)
        val continueWatchingViewContainer = requireView<FrameLayout>(R.id.continue_watching_view_container)
        requireView<FrameLayout>(R.id.epg_container)
        val errorViewContainer = requireView<FrameLayout>(R.id.error_view_container)
        val exoPlayerView = requireView<CustomExoPlayerView>(R.id.exo_player_view)
        val liveInfoContainer = requireView<FrameLayout>(R.id.live_info_container)
        val playerControlsContainer = requireView<FrameLayout>(R.id.player_controls_container)
        ActivityPlayerBinding(
            channelSelectorContainer,
            continueWatchingViewContainer,
            errorViewContainer,
            exoPlayerView,
            liveInfoContainer,
            playerControlsContainer,
            root as FrameLayout
        )
    }
    /**
     * Kept from the seek bar at setup so bindPlayControl can put the thumb back after removing it
     * for a disabled seek bar.
     */
    private var seekBarThumb: Drawable? = null
    private val seekBarStyle: PrimaryColorHelper by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Set on every network connection change and read by the network disconnect callback.
     */
    private var finishOnDisconnect: Boolean = false
    /**
     * Counts refreshes in the current retry chain; reset when the chain ends, on resume and on the
     * try-again button.
     */
    private var errorRetryCount = 0

    /**
     * Subclasses supply the view model and the three view wrappers; onCreate adds each wrapper's
     * root to its container in the shared layout and attaches listeners to their children.
     */
    protected abstract val viewModel: BasePlayerViewModel
    protected abstract val playerControls: PlayerControlsWrapper
    protected abstract val errorView: PlayerErrorWrapper
    protected abstract val continueWatchingView: PlayerContinueWatchingViewWrapper
    /**
     * Defaults to null; read only when playerWrapper is first resolved.
     */
    open val playbackId: Int?
        get() = null
    // The subclasses' own bindings take the names below, so the wrappers are read through these.
    private val playerControlsBinding: PlayerControlsWrapper get() = playerControls
    private val errorViewBinding: PlayerErrorWrapper get() = errorView
    private val continueWatchingBinding: PlayerContinueWatchingViewWrapper get() = continueWatchingView
    /** The view model, for the player's listeners and observers. */
    open val playerViewModel: BasePlayerViewModel get() = viewModel

    protected val castItemMapper: PlayItemFactory by inject(mode = LazyThreadSafetyMode.NONE)
    val handler: DelayedRunner by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * While false a retry chain is pending or running, and further scheduleErrorCheck calls are
     * ignored, so concurrent errors never start a second chain.
     */
    protected var errorCheckIdle = true
    private val errorReporter: Reporter by inject(mode = LazyThreadSafetyMode.NONE)

    private val networkMonitor: NetworkReceiver by inject(mode = LazyThreadSafetyMode.NONE)

    protected abstract fun onSetUpRequested()
    abstract fun showGeoBlock()
    abstract fun isLiveContent(): Boolean

    private val focusChangeListener = FocusChangeListener(this)
    private val lifecycleOwner = LifecycleOwnerHolder()

    /**
     * Registered with the local broadcast manager for "resume_play_action" in onCreate. Playback
     * resumes only when nothing is being cast and either the view model's last state is not Play
     * or the player sits in STATE_IDLE; for example a Play state with the player READY is left
     * alone.
     */
    private val resumePlayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            with(viewModel) {
                if (!playerWrapper.isCasting() &&
                    (playbackStateLiveData.value != Play || playerWrapper.player.playbackState == Player.STATE_IDLE)
                ) {
                    resumePlayback()
                }
            }
        }
    }

    /**
     * Only ExoPlaybackException instances are forwarded to the overload below; any other
     * PlaybackException is ignored here.
     */
    override fun onPlayerError(error: PlaybackException) {
        if (error is ExoPlaybackException) onPlayerError(error)
    }
    /**
     * Every error is logged and reported first. Source errors start the delayed retry chain; for
     * any other type the current item is played again only when the message matches
     * CRYPTO_EXCEPTION_MESSAGE exactly, and everything else is left to the reporter.
     */
    fun onPlayerError(error: ExoPlaybackException) {
        Log.d("onPlayerError", error.cause.toString())
        errorReporter.reportError(error)
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                scheduleErrorCheck()
            }
            else -> {
                if (error.localizedMessage == CRYPTO_EXCEPTION_MESSAGE) {
                    Log.d("onPlayerError", "Crypto key not available")

                    viewModel.playItem(viewModel.getCurrentItem())
                }
            }
        }
    }


    private val castManager: CastHelper = get()

    /**
     * On connect the activity joins the session manager's listeners and on disconnect leaves them,
     * before the view model is told of the new connection state; a cast error goes through the
     * same retry chain as a source error.
     */
    private val castCallback = object : CastHelper.Listener {
        override fun onConnectionChanged(connected: Boolean) {
            if (connected) {
                castManager.sessionManager().addListener(this@BasePlayerActivity)
            } else {
                castManager.sessionManager().removeListener(this@BasePlayerActivity)
            }
            viewModel.onChromecastConnectionChanged(castManager, connected)
        }

        override fun onDisconnected() {
            viewModel.sendStopEvent()
        }

        override fun onCastError() {
            scheduleErrorCheck()
        }
    }

    /**
     * finishOnDisconnect is true only while casting with no connection, so the disconnect callback
     * closes the screen only if the last connection change saw that combination.
     */
    private val networkCallback = object : NetworkReceiver.Listener() {
        override fun onConnectionChanged(connected: Boolean) {
            finishOnDisconnect = playerWrapper.isCasting() && !connected
        }

        override fun onDisconnected() {
            if (finishOnDisconnect) {
                finish()
            }
        }
    }

    /**
     * Starts at most one chain of checks. The first run waits 5000 ms; each run that finds the
     * player not READY refreshes the playing item, raises the count and posts itself again after
     * 10000 ms. Traced: refreshes at 5 s, 15 s and 25 s bring the count to 3, so the run at 35 s
     * sees a count above 2 and shows the error view if the player is still not READY and the view
     * is not suppressed. A READY player at any run ends the chain early, and every ending resets
     * the count and the idle flag.
     */
    private fun scheduleErrorCheck() {
        if (errorCheckIdle) {
            errorCheckIdle = false
            // Try to wait 5 seconds before checking for the error
            val errorRunnable = object : Runnable {
                override fun run() {
                    // Try to wait 10 seconds between automatic error checks
                    if (errorRetryCount > 2) {
                        if (playerWrapper.player.playbackState != Player.STATE_READY) {
                            handler.cancel(this)
                            with(viewModel) {
                                if (!errorViewSuppressed) showErrorView()
                            }
                            Log.d("ErrorRunnable", "It's showing Error View")
                        }
                        errorCheckIdle = true
                        errorRetryCount = 0
                    } else if (playerWrapper.player.playbackState == Player.STATE_READY) {
                        handler.cancel(this)
                        errorCheckIdle = true
                        errorRetryCount = 0
                    } else {
                        viewModel.refreshPlayingItem()
                        errorRetryCount++
                        handler.postDelayed(this, 10000L)
                    }
                }
            }
            handler.postDelayed(errorRunnable, 5000L)
        }
    }

    /**
     * Order matters here: the layout is set before listeners touch binding views, observers are
     * attached before the private lifecycle owner is started, and receivers and cast listeners
     * come last so their callbacks find the views ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.configure(viewModel)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        with(playerWrapper) {
            player.addListener(this@BasePlayerActivity)
            onGeoBlock = { this@BasePlayerActivity.showGeoBlock() }
            // An HTTP 500 response on a non-live item skips ahead by posting a 15000 ms seek
            // action, which the playbackState observer turns into a seek; for example a position
            // of 60000 ms becomes 75000 ms. A socket timeout starts the retry chain instead, and
            // other errors are left alone here.
            onError = { error ->
                if (error is InvalidResponseCodeException && error.responseCode == 500) {
                    with(viewModel) {
                        if (hasPlayingItem() && !getCurrentItem().isLive) {
                            playbackStateLiveData.value = PlayerSeekAction(15000L)
                        }
                    }
                } else if (error is HttpDataSourceException && error.cause is SocketTimeoutException) {
                    scheduleErrorCheck()
                }
            }
        }

        binding.apply {
            exoPlayerView.player = playerWrapper.player
            // Taps do nothing in picture-in-picture or while the continue-watching view is
            // enabled. Otherwise an unlocked player shows the controls, and a locked one shows the
            // lock container only if lockControls exists and its lock button is enabled.
            val touchListener = View.OnClickListener {
                if (viewModel.isPipMode.value != true && viewModel.isControlsEnabled.value != true) {
                    if (viewModel.isLocked.value != true) viewModel.showControls()
                    else viewModel.lockControls?.apply {
                        takeIf { isLockBtnEnabled }?.let {
                            viewModel.showLockControlsContainer()
                        }
                    }
                }
            }
            exoPlayerView.setOnClickListener(touchListener)
            playerControlsBinding.apply {
                root.setOnClickListener(touchListener)
                // Both selector callbacks pass the chosen item's id to selectTrack with the
                // matching track type.
                subtitlesSelector.setOnAudioItemClickListener { audio ->
                    selectTrack(this@BasePlayerActivity, C.TRACK_TYPE_AUDIO, audio.id)
                }
                subtitlesSelector.setOnSubtitleItemClickListener { subtitle ->
                    selectTrack(this@BasePlayerActivity, C.TRACK_TYPE_TEXT, subtitle.id)
                }
                subtitlesSelector.setOnCloseClicked {
                    if (viewModel.isSettingsOpen.value == true) viewModel.isSettingsOpen.value = false
                }
                // Toggles the settings flag; the isSettingsOpen observer then shows the selector
                // and fills it.
                subtitlesButton.setOnClickListener {
                    if (viewModel.isPipMode.value != true) {
                        val settingsOpen = viewModel.isSettingsOpen.value == true
                        viewModel.isSettingsOpen.value = !settingsOpen
                    }
                }

                // Holding the button seeks forward until the finger lifts or the gesture is
                // cancelled; returning false leaves the event to the view's own handling.
                forward.setOnTouchListener { _, event ->
                    if (viewModel.isPipMode.value != true) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> viewModel.startSeekForward()
                            MotionEvent.ACTION_UP,
                            MotionEvent.ACTION_CANCEL -> viewModel.stopSeek()
                        }
                    }
                    false
                }
                // The same hold-to-seek for remote keys, limited to DPAD_CENTER and ENTER; false
                // lets the default key handling continue.
                forward.setOnKeyListener { _, keyCode, event ->
                    if (viewModel.isPipMode.value != true) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            when (event.action) {
                                KeyEvent.ACTION_DOWN -> viewModel.startSeekForward()
                                KeyEvent.ACTION_UP -> viewModel.stopSeek()
                            }
                        }
                    }
                    false
                }

                backward.setOnTouchListener { _, event ->
                    if (viewModel.isPipMode.value != true) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> viewModel.startSeekBackward()
                            MotionEvent.ACTION_UP,
                            MotionEvent.ACTION_CANCEL -> viewModel.stopSeek()
                        }
                    }
                    false
                }
                backward.setOnKeyListener { _, keyCode, event ->
                    if (viewModel.isPipMode.value != true) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            when (event.action) {
                                KeyEvent.ACTION_DOWN -> viewModel.startSeekBackward()
                                KeyEvent.ACTION_UP -> viewModel.stopSeek()
                            }
                        }
                    }
                    false
                }
                // Ended non-live content is played again from the current item. Otherwise a READY
                // player goes through playPauseButtonPause, which sets playWhenReady to true, and
                // any other state goes through playPauseButtonPlay, which sets it to false.
                playPause.view.setOnClickListener {
                    if (viewModel.isPipMode.value != true) {

                        val playbackState =
                            viewModel.playerWrapper.player.playbackState == Player.STATE_READY

                        if (!isLiveContent() && !playbackState && playerWrapper.player.playbackState == Player.STATE_ENDED) {
                            viewModel.playItem(viewModel.getCurrentItem())
                        } else {

                            if (playbackState) {
                                playPauseButtonPause()
                            } else {
                                playPauseButtonPlay()
                            }
                        }
                    }
                }
                restart.setOnClickListener {
                    if (viewModel.isPipMode.value != true) {
                        viewModel.playingItem?.also(viewModel::playItem)
                    }
                }
                closeButton?.setOnClickListener {
                    if (viewModel.isPipMode.value != true) {
                        viewModel.showExitDialog(true)
                    }
                }
                // Only a SeekBar has a thumb to tint and a change listener, so a plain progress
                // view only gets the style applied.
                seekBarStyle.apply(progress = progress)
                if (progress is SeekBar) {
                    with(progress as SeekBar) {
                        thumb?.setTint(seekBarStyle.color)
                        seekBarThumb = thumb
                        incrementProgressBy(1)
                        setOnSeekBarChangeListener(ProgressSeekListener(this@BasePlayerActivity))
                    }
                }
                eventStatsButton?.apply {
                    setOnClickListener {
                        if (viewModel.isPipMode.value != true) {
                            viewModel.showExitDialog()
                        }
                    }
                }
                errorViewBinding.apply {
                    tryAgainButton.setOnClickListener {
                        if (viewModel.isPipMode.value != true) {
                            // Resetting the count gives a chain that is already pending its full
                            // number of refreshes again.
                            errorRetryCount = 0
                            viewModel.playingItem?.also(viewModel::playItem)
                        }
                    }
                    exitButton.setOnClickListener {
                        if (viewModel.isPipMode.value != true) {
                            finish()
                        }
                    }
                }
                continueWatchingBinding.apply {
                    continueWatchingButton.setOnClickListener {
                        if (viewModel.isPipMode.value != true) {
                            viewModel.run {
                                // Clearing the flag hides the continue-watching container through
                                // its observer before the item restarts.
                                isControlsEnabled.value = false
                                playingItem?.also { playItem(it) }
                            }
                        }
                    }
                    exitButton.setOnClickListener {
                        if (viewModel.isPipMode.value != true) {
                            finish()
                        }
                    }
                }
            }

            // The wrappers' roots are added here, so their views are only on screen after onCreate
            // has run this far.
            playerControlsContainer.run {
                addView(playerControlsBinding.root)
            }
            errorViewContainer.run {
                addView(errorViewBinding.root)
            }
            continueWatchingViewContainer.run {
                addView(continueWatchingBinding.root)
            }

            // Tracks focus moves inside the controls; it is removed in onDestroy.
            playerControlsContainer.viewTreeObserver.run {
                addOnGlobalFocusChangeListener(focusChangeListener)
            }

            playerControlsBinding.castButton?.apply {
                castManager.attach(this@BasePlayerActivity, this)
            }
        }

        with(viewModel) {
            layoutTransitionEnabled.observe(this@BasePlayerActivity) { enabled ->
                binding.root.layoutTransition = if (enabled) LayoutTransition() else null
            }
            // When opened, the selector is filled from audioAndSubtitleTracks, with the first list
            // as audio and the second as subtitles. The subtitles button gets focus 100 ms later
            // so the selector is already visible; when closed, focus returns to it at once.
            isSettingsOpen.observe(this@BasePlayerActivity) { open ->
                playerControlsBinding.subtitlesSelector.view.setVisibilityState(open, false)
                if (open) {
                    this@BasePlayerActivity.playerWrapper.audioAndSubtitleTracks().also {
                        playerControlsBinding.subtitlesSelector.setAudioItems(it.first)
                        playerControlsBinding.subtitlesSelector.setSubtitleItems(it.second)
                    }
                    playerControlsBinding.subtitlesSelector.view.postDelayed({ playerControlsBinding.subtitlesButton.requestFocus() }, 100)
                } else playerControlsBinding.subtitlesButton.requestFocus()
            }
            // A null overlay state hides the overlay; any other value is applied and shows it.
            // Layouts without an overlay skip this.
            activeOverlay.observe(this@BasePlayerActivity) { overlayState ->
                playerControlsBinding.overlay?.apply {
                    var isVisible = false
                    overlayState?.let {
                        setOverlayState(it)
                        isVisible = true
                    }
                    view.setVisibilityState(isVisible, false)
                }
            }
            // Showing the error view also hides the continue-watching view, and the try-again
            // button gets focus after 100 ms through the injected runner.
            isErrorViewVisible.observe(this@BasePlayerActivity) { isErrorVisible ->
                binding.errorViewContainer.setVisibilityState(isErrorVisible, false)
                if (isErrorVisible) {
                    binding.continueWatchingViewContainer.makeGone()
                    handler.postDelayed({
                        errorViewBinding.tryAgainButton.requestFocus()
                    }, 100)
                }
            }
            // The same flag that blocks taps on the player shows the continue-watching view and
            // focuses its button after 100 ms.
            isControlsEnabled.observe(this@BasePlayerActivity) { controlEnabled ->
                binding.continueWatchingViewContainer.setVisibilityState(controlEnabled, false)
                if (controlEnabled) {
                    handler.postDelayed({
                        continueWatchingBinding.continueWatchingButton.requestFocus()
                    }, 100)
                }
            }
            controlsLiveData.observe(this@BasePlayerActivity) { controls ->
                bindPlayControl(controls)
            }
            // Observed through the private lifecycle owner rather than the activity: it is started
            // at the end of onCreate and stopped in onDestroy, so this observer keeps receiving
            // states while the activity is in the background. Play and Pause update the button and
            // player, a seek action adds its offset to the current position, and Restart seeks to
            // zero.
            playbackStateLiveData.observe(lifecycleOwner) { state ->
                val player = this@BasePlayerActivity.playerWrapper.player
                when (state) {
                    is Play -> playPauseButtonPause()
                    is Pause -> playPauseButtonPlay()
                    is PlayerSeekAction -> player.seekTo(player.currentPosition + state.offset)
                    is Restart -> player.seekTo(0L)
                    else -> {}
                }
            }
            itemEvent.observe(this@BasePlayerActivity, ItemEventObserver(this@BasePlayerActivity))
            // Each new play item is mapped to a CastItem holding both the item's own live flag and
            // isLiveContent(); a null guid becomes an empty string.
            playItemLiveData.observe(lifecycleOwner) { item ->
                val wrapper = this@BasePlayerActivity.playerWrapper
                val isLive = isLiveContent()
                val castItem = castItemMapper.run {
                    CastItem(
                        item.title,
                        item.url,
                        item.image,
                        item.isLive,
                        item.guid ?: "",
                        isLive,
                        item
                    )
                }
                wrapper.setCastItem(castItem)
            }
            stateEvent.observe(this@BasePlayerActivity, StateEventObserver(this@BasePlayerActivity))
            isLiveStream.observe(this@BasePlayerActivity) { live ->
                with(binding.exoPlayerView) {
                    setShowBuffering(live)
                }
            }
            viewEvent.observe(this@BasePlayerActivity, ViewEventObserver(this@BasePlayerActivity))
            // Only a true value changes anything: the stats button is shown and the placeholder
            // hidden and taken out of focus order. A false value leaves the views as they were,
            // and layouts without the button are skipped.
            isEventStatsEnabled.observe(this@BasePlayerActivity) { enabled ->
                if (enabled) {
                    if (playerControlsBinding.eventStatsButton != null) {
                        playerControlsBinding.eventStatsButton?.setVisibilityState(enabled, false)
                        playerControlsBinding.statsPlaceholder?.setVisibilityState(!enabled, true)
                        playerControlsBinding.statsPlaceholder?.isFocusable = false
                    }
                }
            }
        }

        // Moving the private owner to started lets its observers run; until this call they receive
        // nothing.
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        castManager.addListener(castCallback)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            resumePlayReceiver, IntentFilter("resume_play_action")
        )

        // The connection is checked before the listener is added.
        networkMonitor.run {
            checkConnection()
            addListener(networkCallback)
        }

        // A session that is already active when the screen opens is reported to the view model as
        // a fresh connection.
        if (castManager.isCasting()) {
            viewModel.onChromecastConnectionChanged(castManager, true)
        }
    }

    /**
     * The player is released only when not casting. The private owner is stopped so its observers
     * go inactive, and every receiver and listener added in onCreate is removed.
     */
    override fun onDestroy() {
        super.onDestroy()

        playerWrapper.player.removeListener(this)
        if (!playerWrapper.isCasting()) {
            playerWrapper.player.release()
        }

        binding.playerControlsContainer.viewTreeObserver.run {
            removeOnGlobalFocusChangeListener(focusChangeListener)
        }

        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        LocalBroadcastManager.getInstance(this).unregisterReceiver(resumePlayReceiver)
        castManager.removeListener(castCallback)
        networkMonitor.removeListener(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        errorRetryCount = 0
    }

    /**
     * Key downs go to the view model first, which gets a callback that calls onPlayerKeyPressed
     * and returns false; if the view model does not consume the key, normal dispatch handles it.
     * Every key up of BACK is consumed here, and other key ups are dispatched normally.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_DOWN) {
            val keyCode = event.keyCode
            viewModel.onKeyPressed(keyCode, isMediaPlayer()) {
                onPlayerKeyPressed()
                false
            } || super.dispatchKeyEvent(event)
        } else {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        }
    }

    open fun onPlayerKeyPressed() {

    }

    /**
     * Only logs the state name and reacts to two cases: ready with playWhenReady clears any error
     * view and turns off the picture-in-picture flag, and an ended non-live playing item sends the
     * stop event.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        val stateString: String = when (state) {
            Player.STATE_BUFFERING ->
                "Player.STATE_BUFFERING"
            Player.STATE_ENDED ->
                "Player.STATE_ENDED"
            Player.STATE_IDLE ->
                "Player.STATE_IDLE"
            Player.STATE_READY ->
                "Player.STATE_READY"
            else ->
                "Unknown($state)"
        }
        Log.d("onPlayerStateChanged", "expoPlayer => playWhenReady=$playWhenReady, state=$stateString")

        // isErrorViewVisible must already hold a value when playback becomes ready, or the !!
        // throws. A true value is cleared here, which also hides the error view container driven
        // by its observer.
        if (playWhenReady && state == Player.STATE_READY) {
            val errorViewVisible = viewModel.isErrorViewVisible
            if (errorViewVisible.value!!) {
                errorViewVisible.value = false
            }
        }

        with(viewModel) {
            if (state == Player.STATE_READY && playWhenReady) {
                isPipMode.value = false
            } else if (state == Player.STATE_ENDED) {
                if (playingItem != null && !getCurrentItem().isLive) {
                    sendStopEvent()
                }
            }
        }
    }

    /**
     * The settings button is enabled when there is any audio item or more than one subtitle item;
     * for example no audio and one subtitle leaves it disabled.
     */
    override fun onTracksChanged(tracks: Tracks) {
        playerWrapper.audioAndSubtitleTracks().also {
            playerControlsBinding.subtitlesButton.isEnabled = it.first.isNotEmpty() || it.second.size > 1
        }
    }

    /**
     * A null value hides the controls container. firstView is read before the container's
     * visibility is set, so it is true only when this call shows controls that were hidden.
     */
    private fun bindPlayControl(controls: PlayerControls?) {
        val firstView = binding.playerControlsContainer.visibility != View.VISIBLE
        if (controls != null) {
            val controlView = playerControlsBinding
            with(controlView) {
                binding.playerControlsContainer.setVisibilityState(
                    show = controls.visible, animated = true
                )
                programName.text = controls.programName
                programName.setVisibilityState(
                    !controls.programName.isNullOrBlank(), false
                )
                channelName?.text = controls.channelName
                startTime.text = controls.startTime
                endTime.text = controls.endTime

                // A blank next program hides both the name and its title.
                val nextProgramText = controls.nextProgramName
                val isNextEmpty = nextProgramText.isNullOrBlank()
                if (!isNextEmpty) {
                    nextProgramName.text = nextProgramText
                    nextProgramName.makeVisible()
                    nextProgramTitle.makeVisible()
                } else {
                    nextProgramName.makeGone()
                    nextProgramTitle.makeGone()
                }

                with(progress) {
                    // The thumb is swapped only when the enabled state changes: removed when
                    // disabling and restored from seekBarThumb when enabling.
                    if (this is SeekBar && isEnabled != controls.seekBarEnabled) {
                        thumb = if (controls.seekBarEnabled) {
                            seekBarThumb
                        } else {
                            null
                        }
                        isEnabled = controls.seekBarEnabled
                    }
                }
                // Max defaults to 100 when none is given. With updateProgress set and the same tag
                // as last time the bar animates over PROGRESS_ANIMATION_DURATION, for example from
                // 40 to 45; a different tag jumps straight to the new value. Without
                // updateProgress a running animation is cancelled and the value is left unchanged.
                // The tag is stored afterwards for the next comparison.
                val programProgress = controls.programProgress
                if (programProgress != null) {
                    val maxProgress = controls.maxProgress ?: 100
                    progress.max = maxProgress
                    val oldTag = progress.tag
                    val newTag = controls.tag
                    val tagMatches = oldTag == newTag
                    if (controls.updateProgress) {
                        if (tagMatches) {
                            val progressAnimation = ProgressAnimation(
                                progressBar = progress,
                                currentProgress = progress.progress,
                                goalProgress = programProgress
                            ).also {
                                it.duration = PROGRESS_ANIMATION_DURATION
                            }
                            progress.startAnimation(progressAnimation)
                        } else {
                            progress.progress = programProgress
                        }
                    } else {
                        progress.animation?.cancel()
                    }
                    progress.tag = newTag
                    progress.makeVisible()
                } else {
                    progress.makeGone()
                }
                // A blank or null image leaves the icon showing whatever was loaded before.
                controls.channelImage?.apply {
                    if (this.isNotBlank()) {
                        Glide.with(this@BasePlayerActivity).load(this)
                            .transform(RoundedCorners(binding.root.resources.getDimensionPixelSize(R.dimen.player_icon_corner_radius)))
                            .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(channelIcon)
                    }
                }
                when (controls.liveStatus) {
                    LiveStatusIcon.RECORDED -> {
                        statusIcon.setImageResource(R.drawable.ic_recorded)
                        statusText.setText(R.string.recorded)
                        statusText.makeVisible()
                        statusIcon.makeVisible()
                    }
                    LiveStatusIcon.LIVE -> {
                        statusText.setText(R.string.live)
                        statusIcon.setImageResource(R.drawable.ic_live)
                        statusText.makeVisible()
                        statusIcon.makeVisible()
                    }
                    else -> {
                        statusText.makeGone()
                        statusIcon.makeGone()
                    }
                }
                // Enabled and focusable are set together so disabled buttons drop out of D-pad
                // navigation.
                playPause.view.run {
                    isEnabled = controls.playPauseEnabled
                    isFocusable = controls.playPauseEnabled
                }
                backward.run {
                    isEnabled = controls.backwardEnabled
                    isFocusable = controls.backwardEnabled
                }
                forward.run {
                    isEnabled = controls.forwardEnabled
                    isFocusable = controls.forwardEnabled
                }
                restart.run {
                    isEnabled = controls.restartEnabled
                    isFocusable = controls.restartEnabled
                }
                backToLive.setVisibilityState(controls.goToLiveVisible, false)

            }

            // first view and visible -> focus play/pause button
            if (firstView && controls.visible) {
                // Play/pause gets focus when enabled; otherwise each enabled, focusable
                // PlayerButton directly inside the controls root asks for focus in turn.
                if (controlView.playPause.view.isEnabled) {
                    controlView.playPause.view.requestFocus()
                } else {
                    // otherwise request focus on the enabled, focusable control buttons
                    for (child in controlView.root) {
                        if (child is PlayerButton && child.isEnabled && child.isFocusable) {
                            child.requestFocus()
                        }
                    }
                }
            }
        } else {
            binding.playerControlsContainer.hide()
        }
    }

    /**
     * Stops playback and shows the play icon and hint; the view model is told afterwards.
     */
    private fun playPauseButtonPlay() {
        playerWrapper.player.playWhenReady = false
        playerControlsBinding.playPause.run {
            setHintText(R.string.player_controls_play)
            setImageResource(R.drawable.ic_player_play)
        }
        viewModel.pausePlayback()
    }

    /**
     * Shows the pause icon and hint, passes the current position to the view model, then sets
     * playWhenReady to true.
     */
    private fun playPauseButtonPause() {
        playerControlsBinding.playPause.run {
            setHintText(R.string.player_controls_pause)
            setImageResource(R.drawable.ic_player_pause)
        }
        viewModel.startSeekForward(playerWrapper.player.currentPosition)
        playerWrapper.player.playWhenReady = true
    }

    /**
     * True by default only for MediaPlayerActivity instances; the result is passed to the view
     * model with every key down.
     */
    open fun isMediaPlayer(): Boolean = this is MediaPlayerActivity

    companion object {
        /**
         * Duration in ms of the seek bar animation between two values with the same tag.
         */
        const val PROGRESS_ANIMATION_DURATION = 210L

        /**
         * Compared with the whole localized message of a non-source playback error.
         */
        private const val CRYPTO_EXCEPTION_MESSAGE = "android.media.MediaCodec\$CryptoException: Crypto key not available"

        /**
         * While casting, the id goes to the cast helper parsed as a Long, or -1 if it is not
         * numeric. Locally, with no mapped track info nothing changes. For "-999" the overrides of
         * that type are cleared on the first renderer of that type. Any other id replaces them
         * with an override for track 0 of the first group whose first format has that id, and the
         * search stops; an id with no match changes nothing. The view model's hide timer is reset
         * in every case.
         */
        private fun selectTrack(
            activity: BasePlayerActivity,
            trackType: Int,
            trackId: String
        ) {
            with(activity.playerWrapper) {
                if (!isCasting()) {
                    val selector = trackSelector()
                    val mappedTrackInfo = selector.currentMappedTrackInfo
                    if (mappedTrackInfo != null) {
                        renderers@ for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                            if (mappedTrackInfo.getRendererType(rendererIndex) == trackType) {
                                val groups = mappedTrackInfo.getTrackGroups(rendererIndex)
                                if (trackId != "-999") {
                                    for (index in 0 until groups.length) {
                                        if (groups[index].getFormat(0).id == trackId) {
                                            val override = TrackSelectionOverride(groups[index], 0)
                                            val trackSelectorParameters = selector.parameters
                                            with(trackSelectorParameters.buildUpon()) {
                                                clearOverridesOfType(trackType)
                                                addOverride(override)
                                                selector.setParameters(build())
                                            }
                                            break@renderers
                                        }
                                    }
                                } else {
                                    val trackSelectorParameters = selector.parameters
                                    with(trackSelectorParameters.buildUpon()) {
                                        clearOverridesOfType(trackType)
                                        selector.setParameters(build())
                                    }
                                    break
                                }
                            }
                        }
                    }
                } else {
                    castHelper?.selectTrack(trackType, trackId.toLongOrNull() ?: -1L)
                }
                with(activity.viewModel) {
                    resetHideTimer()
                }
            }
        }
    }
}
