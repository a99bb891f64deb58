package com.melbelia.common.ui.section.player.base.media

import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.domain.model.MediaType
import com.melbelia.common.util.player.PlayerWrapper

fun MediaItem.getId(): String? = id
fun MediaItem.getChannelEpgSync(): String = channelEpgSync
fun MediaItem.getTitle(): String = title
fun MediaItem.getStart(): Long = start
fun MediaItem.getEnd(): Long = end
fun MediaItem.getCover(): String? = cover
fun MediaItem.getType(): MediaType = type
fun MediaItem.getStreamUrl(): String = streamUrl
fun MediaItem.getResumePosition(): String? = resumePosition
fun MediaItem.isWatched(): Boolean = isWatched

/**
 * The programme's media id, as the play item factory reads it.
 */
val EPGItem.id: String? get() = mediaId

/**
 * The wrapper's own position (the cast device's while casting) is the one to seek from.
 */
fun PlayerWrapper.player(): PlayerWrapper = this
