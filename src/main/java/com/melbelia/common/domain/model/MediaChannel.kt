/*
 * Describes one channel with its ordering, category slugs, URLs and three feature flags, and makes
 * it Parcelable; the Parcel constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package com.melbelia.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MediaChannel constructor(
    val id: String,
    val title: String,
    val epgSync: String?,
    val order: Int,
    val categoriesSlug: List<String>,
    val playUrl: String?,
    val imageUrl: String?,
    val isCachup: Boolean,
    val guid: String?,
    val isNpvr: Boolean,
    val isRestart: Boolean
) : Parcelable {
    /**
     * id, title and categoriesSlug are forced non-null on read; the other strings may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)
            writeString(epgSync)
            writeInt(order)
            // The slug list is length-prefixed, so it must be read with createStringArrayList at
            // this same position.
            writeStringList(categoriesSlug)
            writeString(playUrl)
            writeString(imageUrl)
            // Each flag travels as an Int, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if(isCachup) 1 else 0)
            writeString(guid)
            writeInt(if(isNpvr) 1 else 0)
            writeInt(if(isRestart) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaChannel> {
        override fun createFromParcel(parcel: Parcel): MediaChannel {
            return MediaChannel(parcel)
        }

        override fun newArray(size: Int): Array<MediaChannel?> {
            return arrayOfNulls(size)
        }
    }
}
