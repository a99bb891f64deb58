/*
 * Holds the landscape and portrait poster entries of an artwork block, mapped from JSON keys by
 * Gson and passed between Android components as a Parcelable. Writing and reading must stay in
 * step: writeToParcel emits a presence int before each poster, and the Parcel constructor reads
 * that int and hands the rest of the stream to PosterHeader.CREATOR, so the fields are consumed in
 * declaration order.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArtworkHeader(
    @SerializedName("poster_landscape")
    val posterLandscape: PosterHeader? = PosterHeader(),
    @SerializedName("poster_portrait")
    val posterPortrait: PosterHeader? = PosterHeader()
) : Parcelable {
    /**
     * Reads landscape first, then portrait, matching writeToParcel; swapping the two would shift
     * every later value in the stream.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PosterHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PosterHeader.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable child is preceded by a presence flag (0 = null, 1 = present)
        if (posterLandscape == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            posterLandscape.writeToParcel(parcel, flags)
        }
        if (posterPortrait == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            posterPortrait.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtworkHeader> {
        override fun createFromParcel(parcel: Parcel): ArtworkHeader {
            return ArtworkHeader(parcel)
        }

        override fun newArray(size: Int): Array<ArtworkHeader?> {
            return arrayOfNulls(size)
        }
    }

}
