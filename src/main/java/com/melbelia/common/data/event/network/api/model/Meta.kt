/*
 * Holds the plot entry of an item as a Title, defaulting to one built from three nulls, and
 * parcels it behind a presence int so that a null plot reads back as null.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("plot")
    val plot: Title? = Title(null, null, null)
) : Parcelable {
    /**
     * Reads Title data only when the flag is non-zero; a null plot writes just 0, so nothing else
     * is consumed.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = present) precedes the nested value
        if (plot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plot.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(parcel)
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }

}
