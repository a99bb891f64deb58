package com.melbelia.common.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the player plays: the channel or media with its URLs and flags, and the programme on air
 * (n, with its start n_s and end n_e) when hasNextInfo. Written into a Parcel in field order.
 */
data class PlayItem(
    val contentId: String,
    val epgSync: String?,
    val playUrl: String,
    val mediaUrl: String,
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
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentId)
        out.writeString(epgSync)
        out.writeString(playUrl)
        out.writeString(mediaUrl)
        out.writeInt(if (isLive) 1 else 0)
        out.writeString(title)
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
    }

    class ParcelCreator : Parcelable.Creator<PlayItem> {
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
            )

        override fun newArray(size: Int): Array<PlayItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayItem> = ParcelCreator()
    }
}
