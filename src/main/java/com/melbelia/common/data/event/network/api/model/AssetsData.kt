/*
 * Groups the sources, artwork and tracks blocks of an asset, each defaulting to an empty instance
 * so that a missing JSON key does not leave it null when Gson uses the no-argument constructor
 * Kotlin generates from the all-default parameters. Parcel support nests each child's own format
 * behind a presence int, in the order sources, artwork, tracks.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssetsData(
    @SerializedName("sources")
    val sources: SourcesHeader? = SourcesHeader(),
    @SerializedName("artwork")
    val artwork: ArtworkHeader? = ArtworkHeader(),
    @SerializedName("tracks")
    val tracks: TracksHeader? = TracksHeader()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SourcesHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArtworkHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TracksHeader.CREATOR.createFromParcel(parcel)
    )

    /**
     * For example, sources null, artwork with both posters null and tracks present writes 0, then
     * 1, 0, 0, then 1 followed by the tracks' own data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable child is preceded by a presence flag (0 = null, 1 = present)
        if (sources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sources.writeToParcel(parcel, flags)
        }
        if (artwork == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            artwork.writeToParcel(parcel, flags)
        }
        if (tracks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tracks.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetsData> {
        override fun createFromParcel(parcel: Parcel): AssetsData {
            return AssetsData(parcel)
        }

        override fun newArray(size: Int): Array<AssetsData?> {
            return arrayOfNulls(size)
        }
    }

}
