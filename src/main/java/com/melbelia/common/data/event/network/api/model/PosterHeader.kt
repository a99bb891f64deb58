/*
 * Stores a base URL and three sized URL variants for one poster from JSON, and writes them to a
 * Parcel as four plain strings that ArtworkHeader embeds after each of its presence flags.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PosterHeader(
    @SerializedName("base_url")
    val baseUrl: String? = null,
    @SerializedName("size1_url")
    val size1Url: String? = null,
    @SerializedName("size2_url")
    val size2Url: String? = null,
    @SerializedName("size3_url")
    val size3Url: String? = null
) : Parcelable {
    /**
     * Order must match writeToParcel: baseUrl, size1Url, size2Url, size3Url; a null written by
     * writeString comes back as null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        parcel.writeString(size1Url)
        parcel.writeString(size2Url)
        parcel.writeString(size3Url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PosterHeader> {
        override fun createFromParcel(parcel: Parcel): PosterHeader {
            return PosterHeader(parcel)
        }

        override fun newArray(size: Int): Array<PosterHeader?> {
            return arrayOfNulls(size)
        }
    }

}
