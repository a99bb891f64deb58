/*
 * Describes a channel for the programme guide that can be passed between Android components in a
 * Parcel. writeToParcel and CREATOR must handle the same ten fields in the same order.
 */
package com.melbelia.common.ui.model

import android.os.Parcel
import android.os.Parcelable

data class EPGChannel(
    val name: String,
    val number: Int,
    val image: String?,
    val id: String,
    val epgSync: String?,
    val isCachup: Boolean,
    val streamUrl: String,
    val numberFormatted: String,
    val isNpvr: Boolean,
    val isRestart: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Boolean fields go through writeValue, which stores a type tag ahead of the value, so
     * they must be read back with readValue and a cast.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(number)
        dest.writeString(image)
        dest.writeString(id)
        dest.writeString(epgSync)
        dest.writeValue(isCachup)
        dest.writeString(streamUrl)
        dest.writeString(numberFormatted)
        dest.writeValue(isNpvr)
        dest.writeValue(isRestart)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EPGChannel> = object : Parcelable.Creator<EPGChannel> {
            // Fields are read in exactly the order they were written. Swapping two string reads
            // would silently mix up values. The !! reads throw if name, id, streamUrl or
            // numberFormatted come back null, while image and epgSync may be null.
            override fun createFromParcel(source: Parcel): EPGChannel {
                return EPGChannel(
                    source.readString()!!,
                    source.readInt(),
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readValue(Boolean::class.java.classLoader) as Boolean,
                    source.readString()!!,
                    source.readString()!!,
                    source.readValue(Boolean::class.java.classLoader) as Boolean,
                    source.readValue(Boolean::class.java.classLoader) as Boolean,
                )
            }

            override fun newArray(size: Int): Array<EPGChannel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
