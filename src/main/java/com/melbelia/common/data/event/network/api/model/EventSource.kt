/*
 * Carries four identifier and address strings for an event, mapped from camel-case JSON keys, and
 * flattens them into a Parcel as four consecutive strings with no presence flags, since
 * writeString already records null.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventSource (
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("guid")
    val guid: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("virtualUrl")
    val virtualUrl: String? = null
) : Parcelable
{
    // Reads channelId, guid, url and virtualUrl in the same order writeToParcel writes them; the
    // strings carry no tags, so a mismatch would silently swap values.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelId)
        parcel.writeString(guid)
        parcel.writeString(url)
        parcel.writeString(virtualUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventSource> {
        override fun createFromParcel(parcel: Parcel): EventSource {
            return EventSource(parcel)
        }

        override fun newArray(size: Int): Array<EventSource?> {
            return arrayOfNulls(size)
        }
    }
}
