/*
 * Pairs a display name with a slug and makes the pair Parcelable, writing and reading the two
 * strings in the same order.
 */
package com.melbelia.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Category constructor(
    val displayName: String,
    val slug: String,
) : Parcelable {
    /**
     * Reads back in the order writeToParcel writes: displayName, then slug.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayName)
            writeString(slug)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Also used by MediaItem to read each nested category inline.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
