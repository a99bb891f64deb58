/*
 * Wraps a single optional url read by Gson and passes it through a Parcel as one string, which may
 * be null.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Trailer(
    @field:SerializedName("url") private val url: String? = null
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<Trailer> {
        override fun createFromParcel(parcel: Parcel): Trailer {
            // Reads the one string that writeToParcel writes, so a null url comes back as null.
            return Trailer(parcel.readString())
        }

        override fun newArray(size: Int): Array<Trailer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trailer> = ParcelCreator()
    }
}
