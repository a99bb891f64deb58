/*
 * Holds the source entries of a JSON response, mapped by Gson through the SerializedName keys, and
 * passes them between Android components as a Parcelable. writeToParcel writes the four nested
 * headers in a fixed order, each behind an int presence flag. ParcelCreator reads them back in
 * that same order. Both sides must change together, or later fields are read from the wrong bytes.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SourcesHeader(
    @field:SerializedName("video") val video: VideoHeader? = VideoHeader(),
    @field:SerializedName("trailer") private val trailer: TrailerHeader? = TrailerHeader(),
    @field:SerializedName("live") private val live: LiveHeader? = LiveHeader(null),
    @field:SerializedName("event") val event: EventSource? = EventSource(null, null, null, null)
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<SourcesHeader> {
        override fun createFromParcel(parcel: Parcel): SourcesHeader {
            // Any nonzero flag counts as present, and the arguments follow the write order: video,
            // trailer, live, event.
            return SourcesHeader(
                if (parcel.readInt() == 0) null else VideoHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TrailerHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LiveHeader.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EventSource.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SourcesHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks a null header with no payload after it, and a 1 is followed by that header's
        // own fields.
        if (video == null) out.writeInt(0) else {
            out.writeInt(1)
            video.writeToParcel(out, flags)
        }
        if (trailer == null) out.writeInt(0) else {
            out.writeInt(1)
            trailer.writeToParcel(out, flags)
        }
        if (live == null) out.writeInt(0) else {
            out.writeInt(1)
            live.writeToParcel(out, flags)
        }
        if (event == null) out.writeInt(0) else {
            out.writeInt(1)
            event.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourcesHeader> = ParcelCreator()
    }
}
