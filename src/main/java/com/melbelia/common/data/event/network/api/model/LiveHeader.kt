/*
 * Keeps a single url string from JSON and writes it to a Parcel as one nullable string, the same
 * one-string layout that Live uses.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveHeader(
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveHeader> {
        override fun createFromParcel(parcel: Parcel): LiveHeader {
            return LiveHeader(parcel)
        }

        /**
         * Returns an array of the requested size with every entry null.
         */
        override fun newArray(size: Int): Array<LiveHeader?> {
            return arrayOfNulls(size)
        }
    }

}
