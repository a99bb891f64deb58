/*
 * Describes a film, series or episode with timing, artwork, categories, stream URL and watch
 * state, and makes it Parcelable by hand. writeToParcel and CREATOR must agree field by field.
 * Categories nest Category's own parcel format, and the type is stored by its enum name.
 */
package com.melbelia.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Open so that subclasses can override the properties; resumePosition is the only mutable one.
 */
open class MediaItem constructor(
    open val id: String?,
    open val channelEpgSync: String,
    open val title: String,
    open val description: String?,
    open val start: Long,
    open val end: Long,
    open val icon: String?,
    open val cover: String?,
    open val categories: List<Category>,
    open val episode: Int?,
    open val season: Int?,
    open val streamUrl: String,
    open val type: MediaType,
    open val country: String?,
    open var resumePosition: String?,
    open val isWatched: Boolean
) : Parcelable {

    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(channelEpgSync)
            writeString(title)
            writeString(description)
            writeLong(start)
            writeLong(end)
            writeString(icon)
            writeString(cover)
            // Categories are written as a count followed by each category's two strings, so two
            // categories give 2 and then four strings.
            writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel, flags) }
            // The local copy lets the compiler smart-cast the open property after the null check,
            // because an override could return a different value on each access.
            val episode = episode
            if (episode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(episode)
            }
            val season = season
            if (season == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(season)
            }
            writeString(streamUrl)
            // Stored by name, so reordering the MediaType constants keeps parcels readable, but
            // renaming one makes valueOf throw on read.
            writeString(type.name)
            writeString(country)
            writeString(resumePosition)
            writeInt(if (isWatched) 1 else 0)
        }
    }

    /**
     * Always rebuilds a plain MediaItem, so subclass data beyond these fields does not survive a
     * round trip through this creator.
     */
    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            val id = parcel.readString()
            val channelEpgSync = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()
            val start = parcel.readLong()
            val end = parcel.readLong()
            val icon = parcel.readString()
            val cover = parcel.readString()
            val categoriesSize = parcel.readInt()
            // The count read above sizes the list and drives the loop; a count of 0 yields an
            // empty list.
            val categories = ArrayList<Category>(categoriesSize)
            for (i in 0 until categoriesSize) {
                categories.add(Category.createFromParcel(parcel))
            }
            val episode = if (parcel.readInt() != 0) parcel.readInt() else null
            val season = if (parcel.readInt() != 0) parcel.readInt() else null
            val streamUrl = parcel.readString()!!
            val type = MediaType.valueOf(parcel.readString()!!)
            val country = parcel.readString()
            val resumePosition = parcel.readString()
            val isWatched = parcel.readInt() != 0
            return MediaItem(
                id,
                channelEpgSync,
                title,
                description,
                start,
                end,
                icon,
                cover,
                categories,
                episode,
                season,
                streamUrl,
                type,
                country,
                resumePosition,
                isWatched
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
