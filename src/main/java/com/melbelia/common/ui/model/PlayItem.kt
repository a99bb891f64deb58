/*
 * Carries a playable item between Android components as a Parcelable. writeToParcel writes every
 * primary-constructor field in declaration order, and ParcelCreator reads them back in that same
 * order into the primary constructor. Adding, removing or moving a field therefore needs the same
 * change in all three places. The secondary constructor fills the fields it lacks with fixed
 * values. The properties after it only rename fields, and url and streamUrl also write through to
 * playUrl and mediaUrl.
 */
package com.melbelia.common.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.melbelia.common.domain.model.MediaType

/**
 * What the player plays: the channel or media with its URLs and flags, and the programme on air
 * (n, with its start n_s and end n_e) when hasNextInfo. Written into a Parcel in field order.
 * playUrl is what the player opens (url); mediaUrl is the channel's own stream (streamUrl), the base
 * a timeshift URL is built from. type is set for films and series, null for TV.
 */
data class PlayItem(
    val contentId: String,
    val epgSync: String?,
    var playUrl: String,
    var mediaUrl: String,
    val isLive: Boolean,
    val title: String?,
    val number: Int?,
    val img: String?,
    val position: Long,
    val isCatchup: Boolean,
    val isStartOver: Boolean,
    val isNpvr: Boolean,
    val isRestart: Boolean,
    val streamToken: String?,
    var n: String?,
    val n_s: Long?,
    val n_e: Long?,
    val hasNextInfo: Boolean,
    val isTrailer: Boolean,
    val isOffline: Boolean,
    val programId: String?,
    val guid: String?,
    val type: MediaType? = null,
    val isRecorded: Boolean = false,
    val isArchive: Boolean = false,
    val isFavorite: Boolean = false,
    val isBlocked: Boolean = false,
    val parentId: String? = null,
    val isFuture: Boolean = false,
    val isRunning: Boolean = false,
    val id: String? = contentId,
    val category: String? = null,
    val programDescription: String? = null,
) : Parcelable {
    /**
     * A null contentId, playUrl or mediaUrl becomes an empty string, icon is used before img, and
     * n is null. isStartOver, isNpvr, isRestart, isTrailer and isOffline are false, and id fills
     * both programId and id. hasNextInfo is true exactly when start is given: start 1000 and end
     * 2000 give n_s 1000, n_e 2000 and hasNextInfo true. category and programDescription keep
     * their null defaults.
     */
    constructor(
        streamToken: String?,
        epgSync: String?,
        playUrl: String?,
        mediaUrl: String?,
        isLive: Boolean,
        title: String?,
        number: Int?,
        img: String?,
        position: Long,
        isCatchup: Boolean,
        isFavorite: Boolean,
        isBlocked: Boolean,
        parentId: String?,
        id: String?,
        start: Long?,
        end: Long?,
        isArchive: Boolean,
        isFuture: Boolean,
        isRunning: Boolean,
        icon: String?,
        type: MediaType? = null,
        guid: String?,
        isRecorded: Boolean = false,
        contentId: String? = "",
    ) : this(
        contentId.orEmpty(), epgSync, playUrl.orEmpty(), mediaUrl.orEmpty(), isLive, title, number, icon ?: img, position,
        isCatchup, false, false, false, streamToken, null, start, end, start != null, false, false, id, guid,
        type, isRecorded, isArchive, isFavorite, isBlocked, parentId, isFuture, isRunning, id,
    )

    var url: String
        get() = playUrl
        set(value) { playUrl = value }
    /**
     * Setting null stores an empty string, so a later read gives "" rather than null.
     */
    var streamUrl: String?
        get() = mediaUrl
        set(value) { mediaUrl = value.orEmpty() }
    val name: String? get() = title
    val image: String? get() = img
    val coverUrl: String? get() = img
    val channelName: String? get() = epgSync
    /**
     * A null epgSync reads as an empty string.
     */
    val channelEpgSync: String get() = epgSync.orEmpty()
    val programName: String? get() = n
    val startTime: Long? get() = n_s
    val endTime: Long? get() = n_e
    val start: Long? get() = n_s
    val end: Long? get() = n_e
    /**
     * startTimeMs is the playback position, not the programme start that start and startTime give.
     */
    val startTimeMs: Long get() = position
    val isLiveStream: Boolean get() = isLive
    val isCatchUpItem: Boolean get() = isCatchup
    val mediaType: MediaType? get() = type
    /**
     * Any item with isLive false counts as VOD.
     */
    val isVod: Boolean get() = !isLive

    /**
     * 0 means that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentId)
        out.writeString(epgSync)
        out.writeString(playUrl)
        out.writeString(mediaUrl)
        // Booleans go in as 1 or 0 and come back true for any nonzero int.
        out.writeInt(if (isLive) 1 else 0)
        out.writeString(title)
        // writeValue tags the value's type, so a null number or a null programme time survives the
        // round trip; readValue needs a class loader to read it back.
        out.writeValue(number)
        out.writeString(img)
        out.writeLong(position)
        out.writeInt(if (isCatchup) 1 else 0)
        out.writeInt(if (isStartOver) 1 else 0)
        out.writeInt(if (isNpvr) 1 else 0)
        out.writeInt(if (isRestart) 1 else 0)
        out.writeString(streamToken)
        out.writeString(n)
        out.writeValue(n_s)
        out.writeValue(n_e)
        out.writeInt(if (hasNextInfo) 1 else 0)
        out.writeInt(if (isTrailer) 1 else 0)
        out.writeInt(if (isOffline) 1 else 0)
        out.writeString(programId)
        out.writeString(guid)
        // type travels by its enum name and a null type as a null string; MediaType.valueOf throws
        // if the name has no constant.
        out.writeString(type?.name)
        out.writeInt(if (isRecorded) 1 else 0)
        out.writeInt(if (isArchive) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeString(parentId)
        out.writeInt(if (isFuture) 1 else 0)
        out.writeInt(if (isRunning) 1 else 0)
        out.writeString(id)
        out.writeString(category)
        out.writeString(programDescription)
    }

    class ParcelCreator : Parcelable.Creator<PlayItem> {
        /**
         * contentId, playUrl and mediaUrl are non-null in the constructor and were written as
         * such, so the !! reads expect strings there.
         */
        override fun createFromParcel(parcel: Parcel): PlayItem =
            PlayItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let { MediaType.valueOf(it) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<PlayItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayItem> = ParcelCreator()
    }
}
