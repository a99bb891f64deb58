/*
 * Holds one cast entry and writes it to an Android Parcel field by field. CREATOR rebuilds it by
 * reading the same fields back in the same order. Booleans travel as ints, and a 0/1 marker before
 * the optional PlayItem tells the reader whether one follows.
 */
package com.melbelia.common.util.cast

import com.melbelia.common.ui.model.PlayItem

data class CastItem(
    var title: String?,
    val url: String,
    var image: String?,
    val isLive: Boolean,
    val guid: String,
    val isMediaItem: Boolean,
    val playItem: PlayItem?,
) : android.os.Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: android.os.Parcel,
        flags: Int,
    ) {
        out.writeString(title)
        out.writeString(url)
        out.writeString(image)
        out.writeInt(if (isLive) 1 else 0)
        out.writeString(guid)
        out.writeInt(if (isMediaItem) 1 else 0)
        // A 0 marker means no PlayItem data follows. createFromParcel reads this marker before
        // deciding to call PlayItem.CREATOR.
        if (playItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            playItem.writeToParcel(out, flags)
        }
    }

    class ParcelCreator : android.os.Parcelable.Creator<CastItem> {
        /**
         * Reads must mirror writeToParcel exactly. url and guid are force-unwrapped, so a null
         * there throws.
         */
        override fun createFromParcel(parcel: android.os.Parcel): CastItem =
            CastItem(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PlayItem.CREATOR.createFromParcel(parcel)
                },
            )

        override fun newArray(size: Int): Array<CastItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CastItem> = ParcelCreator()
    }
}
