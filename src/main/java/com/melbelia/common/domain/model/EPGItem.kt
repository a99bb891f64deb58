/*
 * Holds one timed entry with its title, start and end, optional stream and artwork, episode and
 * season, metadata strings and three name lists, and makes it Parcelable. writeToParcel and the
 * Parcel constructor must use the same field order and encoding: Booleans as Ints, nullable Ints
 * as a flag then a value, and lists through writeStringList. A new field must be added to both at
 * the same position.
 */
package com.melbelia.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EPGItem constructor(
    val title: String,
    val description: String?,
    val start: Long,
    val end: Long,
    val recorded: Boolean,
    val streamUrl: String?,
    val icon: String?,
    val episode: Int?,
    val season: Int?,
    val epgSync: String?,
    val year: String?,
    val country: String?,
    val rating: String?,
    val categories: List<String>,
    val directors: List<String>,
    val actors: List<String>,
    val isChannelItem: Boolean = false,
    val isVODMedia: Boolean = false,
    val mediaId: String? = null
): Parcelable {
    /**
     * Builds a channel-level entry from epgSync alone: empty title, start and end 0, the other
     * optionals null or empty, and isChannelItem true, while isVODMedia and mediaId keep their
     * defaults.
     */
    constructor(epgSync: String): this(
        "",
        null,
        0L,
        0L,
        false,
        null,
        null,
        null,
        null,
        epgSync,
        null,
        null,
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        true
    )

    /**
     * Reads the 19 values in the exact write order; title and the three lists are forced non-null,
     * so a parcel not made by writeToParcel can throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) { parcel.readInt() } else null,
        if (parcel.readInt() != 0) { parcel.readInt() } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(description)
            writeLong(start)
            writeLong(end)
            writeInt(if (recorded) 1 else 0)
            writeString(streamUrl)
            writeString(icon)
            // A flag precedes each nullable Int: episode 5 is written as 1 then 5, and null as a
            // single 0, which the reader checks before it reads a value.
            if (episode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(episode)
            }
            if (season == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(season)
            }
            writeString(epgSync)
            writeString(year)
            writeString(country)
            writeString(rating)
            writeStringList(categories)
            writeStringList(directors)
            writeStringList(actors)
            writeInt(if (isChannelItem) 1 else 0)
            writeInt(if (isVODMedia) 1 else 0)
            writeString(mediaId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EPGItem> {
        override fun createFromParcel(parcel: Parcel): EPGItem {
            return EPGItem(parcel)
        }

        override fun newArray(size: Int): Array<EPGItem?> {
            return arrayOfNulls(size)
        }
    }
}
