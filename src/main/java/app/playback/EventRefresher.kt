/*
 * Refreshes the item that is already playing when its EPG event changes, taking one of three
 * paths. A recorded item keeps its own URL up to the first "=" and takes the rest from a freshly
 * built item. The passed item is changed in place and returned. A non-recorded item with a stream
 * URL and a "timeshift_abs-" URL gets a fresh item whose URL the TimeFormatter rebuilds from the
 * timestamp parsed out of the old URL. Any other item is replaced by a fresh item built from it.
 * The passed item's URL is logged before and after, through Log and the Reporter.
 */
package app.playback

import android.util.Log
import app.livechannel.PlayItemFactory
import androidx.diffing.Reporter
import app.player.contracts.TimeFormatter
import app.player.contracts.ProgramPlayItemMapper
import app.playitem.recording.isRecorded
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaChannel
import com.melbelia.common.ui.model.PlayItem

class EventRefresher(
    private val buildTimeShiftUrlUseCase: TimeFormatter,
    private val uiMapper: PlayItemFactory,
    private val logger: Reporter
) : ProgramPlayItemMapper {
    override fun toPlayItem(
        eventToChannelMapper: EPGItem,
        mediaChannel: MediaChannel,
        mappedPlayItem: PlayItem,
        cachedMinMarginRecordingTime: Int
    ): PlayItem {
        Log.d("refreshLiveInfo", "- 2 - Before updating ====> ${mappedPlayItem.url}")
        logger.logEvent("refreshLiveInfo -> Before updating ====> ${mappedPlayItem.url}")

        val finalInfo = when {
            // This branch writes the new URL into mappedPlayItem itself, so the caller's reference
            // sees it too.
            mappedPlayItem.isRecorded() -> {

                val cloneCurrentPlayingItem = uiMapper.createPlayItem(
                    channel = mediaChannel,
                    isDRMAllowed = false,
                    eventToChannelMapper = eventToChannelMapper,
                    cachedMinMarginRecordingTime = cachedMinMarginRecordingTime,
                    playItem = null
                )
                Log.d(
                    "refreshLiveInfo",
                    "- 3 - cloneCurrentPlayingItem Url with record ====> ${cloneCurrentPlayingItem.url}"
                )
                // Keep the current URL up to "=" and take the rest from the fresh item
                val indexUrl = mappedPlayItem.url?.indexOf("=", startIndex = 0)
                // Both URLs need an "=", because an index of -1 would make substring throw.
                // Example: current "a/rec?id=5" and fresh "b/live?id=9" give "a/rec?id" plus "=9",
                // so the result is "a/rec?id=9".
                val indexUrlPlayingItem = cloneCurrentPlayingItem.url?.indexOf("=", startIndex = 0)

                val restUrl = cloneCurrentPlayingItem.url?.substring(
                    startIndex = indexUrlPlayingItem!!,
                    endIndex = cloneCurrentPlayingItem.url?.length ?: 0
                )
                val firstUrl = mappedPlayItem.url?.substring(0, indexUrl!!)
                mappedPlayItem.apply {
                    url = "$firstUrl${restUrl ?: "null"}"
                }
                Log.d(
                    "refreshLiveInfo",
                    "- 3 - After updating with record ====> ${mappedPlayItem.url}"
                )
                mappedPlayItem
            }

            else -> {
                // && short-circuits, so url!! is reached only when streamUrl is non-null.
                val shouldCloneRestart = mappedPlayItem.streamUrl != null
                        && mappedPlayItem.url!!.contains("timeshift_abs-")
                        && !mappedPlayItem.isRecorded()
                if (shouldCloneRestart) {
                    val cloneCurrentPlayingItem = uiMapper.createPlayItem(
                        channel = mediaChannel,
                        isDRMAllowed = true,
                        eventToChannelMapper = eventToChannelMapper,
                        cachedMinMarginRecordingTime = cachedMinMarginRecordingTime,
                        playItem = mappedPlayItem
                    )
                    // Timeshift start timestamp sits between "_abs-" and the next "."
                    val indexUrl = mappedPlayItem.url!!.indexOf("_abs-", startIndex = 0)
                    // Example: "h/timeshift_abs-1234.m3u8" yields "1234", since +5 skips the five
                    // characters of "_abs-". A missing "." after it makes substring throw, and
                    // non-digits make toLong throw.
                    val dateStart = mappedPlayItem.url!!.substring(indexUrl + 5).let {
                        it.substring(startIndex = 0, endIndex = it.indexOf(".", startIndex = 0))
                    }

                    // The formatter gets the fresh item's streamUrl, so the rebuilt URL keeps the
                    // old timeshift start on the new stream.
                    val finalUrl = cloneCurrentPlayingItem.streamUrl!!

                    cloneCurrentPlayingItem.url = buildTimeShiftUrlUseCase.formatTimestamp(
                        timestamp = dateStart.toLong(),
                        streamUrl = finalUrl
                    )
                    cloneCurrentPlayingItem.streamUrl = cloneCurrentPlayingItem.streamUrl
                    Log.d(
                        "refreshLiveInfo",
                        "- 3 - After updating Pause DRM ====> ${mappedPlayItem.url}"
                    )
                    cloneCurrentPlayingItem
                } else {
                    Log.d(
                        "PlayItemCreation",
                        "refreshLiveInfo ${mappedPlayItem.startTimeMs}"
                    )
                    val cloneCurrentPlayingItem = uiMapper.createPlayItem(
                        channel = mediaChannel,
                        isDRMAllowed = true,
                        eventToChannelMapper = eventToChannelMapper,
                        cachedMinMarginRecordingTime = cachedMinMarginRecordingTime,
                        playItem = mappedPlayItem
                    )
                    Log.d("refreshLiveInfo", "- 2 - After updating ====> ${mappedPlayItem.url}")
                    cloneCurrentPlayingItem
                }
            }
        }
        // This logs mappedPlayItem's URL, which is the returned item's URL only in the recorded
        // branch.
        logger.logEvent("refreshLiveInfo -> After updating ====> ${mappedPlayItem.url}")
        return finalInfo
    }
}
