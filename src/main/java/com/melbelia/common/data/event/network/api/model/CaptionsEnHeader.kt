/*
 * Carries a single caption URL read from the JSON key url and copies it through a Parcel as one
 * string.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CaptionsEnHeader(
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    /**
     * readString may return null, which matches writeString storing a null url, so a null value
     * survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptionsEnHeader> {
        override fun createFromParcel(parcel: Parcel): CaptionsEnHeader {
            return CaptionsEnHeader(parcel)
        }

        override fun newArray(size: Int): Array<CaptionsEnHeader?> {
            return arrayOfNulls(size)
        }
    }

}
