/*
 * Groups the two caption track headers of a JSON response and parcels them. Each header is written
 * behind an int flag, 0 for null and 1 for present. createFromParcel reads the flag and payload
 * pairs in the same order, captions_es then captions_en.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TracksHeader(
    @field:SerializedName("captions_es") private val captionsEs: CaptionsEsHeader? = CaptionsEsHeader(null),
    @field:SerializedName("captions_en") private val captionsEn: CaptionsEnHeader? = CaptionsEnHeader(null)
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<TracksHeader> {
        override fun createFromParcel(parcel: Parcel): TracksHeader {
            // A nonzero flag hands off to the nested type's CREATOR. That CREATOR must consume
            // exactly what its writeToParcel wrote, so the second flag is read at the right
            // position.
            return TracksHeader(
                if (parcel.readInt() == 0) null else CaptionsEsHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CaptionsEnHeader.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TracksHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (captionsEs == null) out.writeInt(0) else {
            out.writeInt(1)
            captionsEs.writeToParcel(out, flags)
        }
        if (captionsEn == null) out.writeInt(0) else {
            out.writeInt(1)
            captionsEn.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TracksHeader> = ParcelCreator()
    }
}
