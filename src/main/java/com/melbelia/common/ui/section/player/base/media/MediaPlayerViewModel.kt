/*
 * Drives playback of a single on-demand or cast item on top of BasePlayerViewModel. Construction
 * picks what to play: either a PlayItem built from the MediaItem, or the cast item's play item
 * with chromecast marked active. Player commands are written to playbackState, and each seek is
 * posted as a PlayerSeekAction followed by a PlayerIdleAction. When controls are hidden on an
 * unwatched item, it looks for the EPG entry that starts where the current one ends, first in the
 * cached source and then through the channel list and the remote source. release stores the player
 * position, and the next pausePlayback replays it as a seek.
 */
package com.melbelia.common.ui.section.player.base.media

import com.melbelia.common.ui.section.player.base.executeRequest
import api.model.Result2 as Result
import app.model2.SerieItem
import app.livechannel.PlayItemFactory
import app.livechannel.PlayerIdleAction
import app.livechannel.PlayerSeekAction
import app.livechannel.PlayerStopAction
import app.data.media.MediaUrlRepository
import app.player.contracts.PlaybackSourceResolver
import app.player.contracts.PlayerControlsFactory
import app.player.contracts.PlayerEventHandler
import androidx.diffing.DelayedRunner
import androidx.diffing.TimeProvider
import app.session.SessionManager
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.ui.model.PlayItem
import com.melbelia.common.ui.section.player.base.BasePlayerViewModel
import com.melbelia.common.util.DeviceInfo
import com.melbelia.common.util.cast.CastItem
import com.melbelia.common.util.player.PlayerWrapper
import ixrifen.EpgCachedSource
import ixrifen.EpgRemoteSource
import user.usecase.GetUserLoggedInUseCase
import channels.GetTVChannelsUseCase
import java.security.InvalidParameterException

class MediaPlayerViewModel(
    mediaItem: MediaItem?,
    castItem: CastItem?,
    private val getTVChannelsUseCase: GetTVChannelsUseCase,
    private val getEPGItemsUseCase: EpgCachedSource,
    private val getCompleteMediaEPGUseCase: EpgRemoteSource,
    private val getMediaItemUseCase: MediaUrlRepository,
    getVodUrlUseCaseImp: PlaybackSourceResolver,
    private val uiMapper: PlayItemFactory,
    timeProvider: TimeProvider,
    deviceInfo: DeviceInfo,
    handler: DelayedRunner,
    session: SessionManager,
    playerWrapper: PlayerWrapper,
    sendPlayerEventUseCase: PlayerEventHandler,
    getUserLoggedInUseCase: GetUserLoggedInUseCase,
    buildPlayerControlsUseCase: PlayerControlsFactory,
) : BasePlayerViewModel(
    timeProvider,
    deviceInfo,
    handler,
    session,
    playerWrapper,
    getVodUrlUseCaseImp,
    sendPlayerEventUseCase,
    buildPlayerControlsUseCase,
    getUserLoggedInUseCase
) {
    /**
     * The constructor parameter is not a property, so this reference is what seekTo and release
     * use to read the player's current position.
     */
    private val playerWrapper2: PlayerWrapper = playerWrapper

    init {
        mediaItem?.let {
            // Start and end are multiplied by 1000, so 3600 becomes 3,600,000. This puts them on
            // the same scale as EPG start values, which applyMatchingEpgItem compares for exact
            // equality. The guid field holds the resume position and isRecorded holds the watched
            // flag, and hideControls branches on the latter.
            currentPlayingItem = PlayItem(
                "",
                it.getChannelEpgSync(),
                it.getStreamUrl(),
                it.getStreamUrl(),
                false,
                null,
                null,
                null,
                0L,
                true,
                isFavorite = false,
                isBlocked = false,
                parentId = null,
                id = it.getTitle(),
                start = it.getStart().times(1000),
                end = it.getEnd().times(1000),
                isArchive = false,
                isFuture = false,
                isRunning = true,
                icon = it.getCover(),
                type = it.getType(),
                guid = it.getResumePosition(),
                isRecorded = it.isWatched(),
                contentId = it.getId()
            )
            playItem(currentItem)
        } ?: run {
            // If neither source is given, construction fails. If a cast item has a null playItem,
            // currentPlayingItem stays unset and chromecastActive stays false.
            if (castItem == null) {
                throw InvalidParameterException("mediaItem or castItem should be not null")
            }
            castItem.playItem?.let {
                currentPlayingItem = it
                chromecastActive = true
            }
        }
    }

    override fun hideControls() {
        if(hasPlayingItem()) {
            // For a watched item, the view model only signals resultData with true and does not
            // search for a following programme.
            if (currentItem.isRecorded) {
                this.resultData.value = true
            } else {
                // Look for the programme that follows the current one, first in the cached EPG, then on the server
                executeRequest(showLoading = false, request = ({
                    getEPGItemsUseCase.fetchCachedEpgItems(currentItem.channelEpgSync)
                }), response = {
                    when (it) {
                        is Result.Success -> {
                            // The server is queried only when the cached list has no entry
                            // starting at the current end. A failed cached fetch falls into the
                            // empty else branch and does nothing further.
                            if (!applyMatchingEpgItem(it.value, currentItem.guid)) {
                                getEPGFromServer()
                            }
                        }
                        else -> {}
                    }
                })
            }
        }
    }

    private fun getEPGFromServer() {
        executeRequest(request = ({
            getTVChannelsUseCase.execute(false)
        }), response = { channelsResponse ->
            when (channelsResponse) {
                is Result.Success -> {
                    // The first channel whose epgSync or guid matches the current item is used. If
                    // no channel matches, or the channel fetch fails, nothing is played.
                    channelsResponse.value.firstOrNull { it.epgSync == currentItem.channelEpgSync || it.guid == currentItem.guid }
                        ?.let { channelItem ->
                            executeRequest(
                                request = ({
                                    getCompleteMediaEPGUseCase.fetchEpgItems(
                                        channelItem.id
                                    )
                                }),
                                response = {
                                    when (it) {
                                        is Result.Success -> {
                                            // The returned flag is ignored here, so a miss on the
                                            // remote EPG ends the search with no further fallback.
                                            applyMatchingEpgItem(it.value, channelItem.guid)
                                        }
                                        else -> {}
                                    }
                                })
                        }
                }
                else -> {}
            }
        })
    }

    override fun showControls() {
        // Showing controls posts PlayerStopAction to the observer of playbackState.
        playbackState.value = PlayerStopAction
    }

    override fun rewindStep() {
        // The step is posted as a relative offset, negated here so the player moves backwards by
        // SEEK_STEP_MS.
        emitSeek(-SEEK_STEP_MS)
    }

    override fun rewindTo(position: Long) {
        seekTo(position)
    }

    override fun fastForwardStep() {
        emitSeek(SEEK_STEP_MS)
    }

    override fun fastForwardTo(position: Long) {
        seekTo(position)
    }

    override fun isSeekable(): Boolean = true

    /**
     * This is set by release and consumed once by the next pausePlayback, which clears it after
     * use.
     */
    private var savedPosition : Long? = null

    override fun pausePlayback() {
        playbackState.value = PlayerIdleAction

        // The idle action is posted first, and then any saved position is emitted as a seek.
        // Clearing savedPosition stops later pauses from repeating that seek.
        savedPosition?.let {
            playbackState.value = PlayerSeekAction(it)
            savedPosition = null
        }
    }

    override fun runWhenReady(onComplete: () -> Unit) {
        // Only films get their stream URL refreshed; every other type goes straight to release and
        // onComplete. The type!! cannot fail here because the type was just compared equal to
        // FILM. A null id is sent as an empty string.
        if(hasPlayingItem() && this.currentItem.type == MediaType.FILM) {
            executeRequest(showLoading = false, request = {
                val id = currentItem.id ?: ""
                getMediaItemUseCase.fetchMediaStream(id, SerieItem(id), currentItem.type!!)
            }, response = {
                if(it is Result.Success<*> && it.value is MediaItem) {
                    // The URLs are replaced only when the response is a success carrying a
                    // MediaItem; otherwise the old URLs are kept. In both cases release runs
                    // before onComplete.
                    this.currentItem.streamUrl = it.value.getStreamUrl()
                    this.currentItem.playUrl = it.value.getStreamUrl()
                }
                release()
                onComplete()
            })
        } else {
            release()
            onComplete()
        }
    }

    private fun emitSeek(position: Long) {
        // The seek value is a relative offset, and the state is returned to idle right after it so
        // each seek is a one-shot action.
        playbackState.value = PlayerSeekAction(position)
        playbackState.value = PlayerIdleAction
    }

    override fun seekTo(position: Long) {
        // This turns an absolute target into an offset from the current position. A target of
        // 90,000 with the player at 60,000 posts PlayerSeekAction(30,000).
        playbackState.value = PlayerSeekAction(position - playerWrapper2.player().currentPosition())
        playbackState.value = PlayerIdleAction
    }

    override fun isLiveStream(): Boolean = false

    override fun release() {
        // Releasing here only records the current position, for pausePlayback to seek by later.
        savedPosition = playerWrapper2.player().currentPosition()
    }

    companion object {
        // Plays the EPG entry that starts when the current item ends; returns whether one was found
        private fun MediaPlayerViewModel.applyMatchingEpgItem(epgItems : List<EPGItem>, guid: String?): Boolean {
            // A match needs an EPG start exactly equal to the current item's end. For example, an
            // end of 7,200,000 matches only an entry starting at 7,200,000. The new item is
            // flagged as archive, has no type set, and takes its guid from the caller: the current
            // item's guid on the cached path and the channel's guid on the server path.
            epgItems.firstOrNull { it.start == currentItem.end }?.let { epg ->
                currentPlayingItem = PlayItem(
                    "",
                    epg.epgSync,
                    epg.streamUrl,
                    epg.streamUrl,
                    false,
                    null,
                    null,
                    null,
                    0L,
                    true,
                    isFavorite = false,
                    isBlocked = false,
                    parentId = null,
                    id = epg.id,
                    start = epg.start,
                    end = epg.end,
                    isArchive = true,
                    isFuture = false,
                    isRunning = true,
                    icon = epg.icon,
                    guid = guid
                )
                playItem(currentItem)
                return true
            }

            return false
        }
    }
}
