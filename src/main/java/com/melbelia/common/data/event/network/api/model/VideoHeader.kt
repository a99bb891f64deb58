/*
 * Holds the publicly readable url of a video source, mapped from JSON by Gson, and parcels it as
 * one nullable string. SourcesHeader writes it first, behind a presence flag.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoHeader(
    @field:SerializedName("url") val url: String? = null
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<VideoHeader> {
        override fun createFromParcel(parcel: Parcel): VideoHeader {
            // Consumes exactly one string, so the next flag SourcesHeader reads lines up.
            return VideoHeader(parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoHeader> = ParcelCreator()
    }
}
