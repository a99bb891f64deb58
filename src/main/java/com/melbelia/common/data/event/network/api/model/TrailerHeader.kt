/*
 * Holds one optional url mapped from the JSON key url and parcels it as a single string.
 * SourcesHeader nests it behind its own presence flag.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrailerHeader(
    @field:SerializedName("url") private val url: String? = null
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<TrailerHeader> {
        override fun createFromParcel(parcel: Parcel): TrailerHeader {
            // Must read exactly one string to match writeToParcel, or the fields SourcesHeader
            // reads after it would shift.
            return TrailerHeader(parcel.readString())
        }

        override fun newArray(size: Int): Array<TrailerHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrailerHeader> = ParcelCreator()
    }
}
