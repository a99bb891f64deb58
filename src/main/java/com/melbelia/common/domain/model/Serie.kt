/*
 * Serie is a series media item that can be passed between Android components as a Parcelable. It
 * forwards the shared fields to MediaItem and adds seasonNumbers and tags of its own.
 * writeToParcel flattens every field into a Parcel, and CREATOR.createFromParcel reads them back
 * in exactly the same order. Nullable numbers are framed by a 0/1 presence flag, object lists by a
 * leading count, and the enum by its constant name, so a change on one side must be mirrored on
 * the other.
 */
package com.melbelia.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * seasonNumbers and tags are not passed up to MediaItem, so they exist only in this class and are
 * parcelled here.
 */
class Serie(
    override val id: String?,
    override val channelEpgSync: String,
    override val title: String,
    override val description: String?,
    override val start: Long,
    override val end: Long,
    override val icon: String?,
    override val cover: String?,
    override val categories: List<Category>,
    override val episode: Int?,
    override val season: Int?,
    override val streamUrl: String,
    override val type: MediaType,
    override val country: String?,
    val seasonNumbers: List<Int>?,
    override var resumePosition: String?,
    override val isWatched: Boolean,
    val tags: List<String>?,
) : MediaItem(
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
) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(channelEpgSync)
            writeString(title)
            writeString(description)
            writeLong(start)
            writeLong(end)
            writeString(icon)
            writeString(cover)
            // The count comes first, then each Category is written in place, and the reader builds
            // a list of exactly this size by calling Category.CREATOR once per entry.
            writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(this, flags)
            }
            // A null value is written as a single 0, and a present value as 1 followed by the
            // value, so episode 3 writes 1, 3 and the reader reads the second int only when the
            // flag is not 0.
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
            writeString(streamUrl)
            // The type is stored by its constant name, and MediaType.valueOf throws if that name
            // no longer matches a constant.
            writeString(type.name)
            writeString(country)
            // The list is written as flag, size, then items, so [1, 2] writes 1, 2, 1, 2 while
            // null writes only 0.
            if (seasonNumbers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(seasonNumbers.size)
                seasonNumbers.forEach {
                    writeInt(it)
                }
            }
            writeString(resumePosition)
            writeInt(if (isWatched) 1 else 0)
            // writeStringList keeps a null list distinct from an empty one, and
            // createStringArrayList returns null in that case.
            writeStringList(tags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Serie> {
            override fun createFromParcel(parcel: Parcel): Serie {
                return Serie(
                    id = parcel.readString(),
                    channelEpgSync = parcel.readString()!!,
                    title = parcel.readString()!!,
                    description = parcel.readString(),
                    start = parcel.readLong(),
                    end = parcel.readLong(),
                    icon = parcel.readString(),
                    cover = parcel.readString(),
                    categories = List(parcel.readInt()) {
                        Category.CREATOR.createFromParcel(parcel)
                    },
                    episode = if (parcel.readInt() == 0) null else parcel.readInt(),
                    season = if (parcel.readInt() == 0) null else parcel.readInt(),
                    streamUrl = parcel.readString()!!,
                    type = MediaType.valueOf(parcel.readString()!!),
                    country = parcel.readString(),
                    seasonNumbers = if (parcel.readInt() == 0) {
                        null
                    } else {
                        List(parcel.readInt()) { parcel.readInt() }
                    },
                    resumePosition = parcel.readString(),
                    isWatched = parcel.readInt() != 0,
                    tags = parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<Serie?> = arrayOfNulls(size)
        }
    }
}
