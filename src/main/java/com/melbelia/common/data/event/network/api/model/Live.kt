/*
 * Wraps one url string from JSON and parcels it as a single nullable string.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Live(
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

    /**
     * Lets Android rebuild a Live from a Parcel, which Sources relies on when its live presence
     * flag is 1, and allocate arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<Live> {
        override fun createFromParcel(parcel: Parcel): Live {
            return Live(parcel)
        }

        override fun newArray(size: Int): Array<Live?> {
            return arrayOfNulls(size)
        }
    }

}
