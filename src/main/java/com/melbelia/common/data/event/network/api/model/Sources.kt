/*
 * Bundles the event, video, trailer and live sources of an item, each defaulting to an empty
 * instance, and serializes them into one Parcel stream by writing a presence int and then that
 * child's own data, in declaration order. The constructor reverses this, reading a flag and, when
 * it is non-zero, letting that child's CREATOR consume its part of the stream.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sources(
    @SerializedName("event")
    val event: EventSource? = EventSource(),
    @SerializedName("video")
    val video: Video? = Video(null),
    @SerializedName("trailer")
    val trailer: Trailer? = Trailer(null),
    @SerializedName("live")
    val live: Live? = Live()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else EventSource.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Trailer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Live.CREATOR.createFromParcel(parcel)
    )

    /**
     * For example, an event holding its four strings, no video, no trailer and a live entry
     * present writes 1, the four strings, 0, 0, 1, then the live url.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable child is preceded by a presence flag (0 = null, 1 = present)
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video.writeToParcel(parcel, flags)
        }
        if (trailer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trailer.writeToParcel(parcel, flags)
        }
        if (live == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            live.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sources> {
        override fun createFromParcel(parcel: Parcel): Sources {
            return Sources(parcel)
        }

        override fun newArray(size: Int): Array<Sources?> {
            return arrayOfNulls(size)
        }
    }
}
