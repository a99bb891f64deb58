/*
 * Holds one caption URL taken from the JSON url key and moves it through a Parcel as a single
 * string value.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CaptionsEsHeader(
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * Writes only the url; the Parcel constructor reads exactly one string back, so adding a field
     * means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptionsEsHeader> {
        override fun createFromParcel(parcel: Parcel): CaptionsEsHeader {
            return CaptionsEsHeader(parcel)
        }

        override fun newArray(size: Int): Array<CaptionsEsHeader?> {
            return arrayOfNulls(size)
        }
    }

}
