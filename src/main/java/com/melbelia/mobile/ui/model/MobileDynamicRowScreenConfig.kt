/*
 * Bundles the settings for a dynamic row screen so they can travel in a Parcel. The defaults apply
 * only to Kotlin callers, because createFromParcel reads every field back from the parcel.
 */
package com.melbelia.mobile.ui.model

import android.os.Parcel
import android.os.Parcelable

data class MobileDynamicRowScreenConfig(
    val dynamicId: String,
    val showOnlyChannels: Boolean = false,
    val currentChannelId: String? = null,
    val showLoading: Boolean = true
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dynamicId)
        // Booleans are stored as ints, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        dest.writeInt(if (showOnlyChannels) 1 else 0)
        dest.writeString(currentChannelId)
        dest.writeInt(if (showLoading) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MobileDynamicRowScreenConfig> {
        override fun createFromParcel(src: Parcel): MobileDynamicRowScreenConfig {
            return MobileDynamicRowScreenConfig(
                dynamicId = src.readString()!!,
                showOnlyChannels = src.readInt() != 0,
                currentChannelId = src.readString(),
                showLoading = src.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MobileDynamicRowScreenConfig?> = arrayOfNulls(size)
    }
}
