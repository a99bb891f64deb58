/*
 * Wraps an optional url deserialized by Gson and passes it through a Parcel as one nullable
 * string.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Video(
    @field:SerializedName("url") private val url: String? = null
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Reads back the single string written by writeToParcel, and a null url comes back as
            // null.
            return Video(parcel.readString())
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = ParcelCreator()
    }
}
