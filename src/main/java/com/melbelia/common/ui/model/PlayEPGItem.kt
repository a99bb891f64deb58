/*
 * Pairs a programme guide item with the id of the channel it plays on. When parcelled, the channel
 * id is written first and the item's own writeToParcel and CREATOR then handle the rest.
 */
package com.melbelia.common.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.melbelia.common.domain.model.EPGItem

data class PlayEPGItem(
    val epgItem: EPGItem,
    val channelId: String
) : Parcelable {
    class PlayEPGItemCreator : Parcelable.Creator<PlayEPGItem> {
        override fun createFromParcel(parcel: Parcel): PlayEPGItem {
            // The channel id must be read before the item, because writeToParcel writes it first
            // and the item's creator consumes everything after it.
            val channelId = parcel.readString()!!
            val epgItem = EPGItem.CREATOR.createFromParcel(parcel)
            return PlayEPGItem(epgItem, channelId)
        }

        override fun newArray(size: Int): Array<PlayEPGItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Hashes the same two fields that data-class equality compares, so equal instances hash
     * equally.
     */
    override fun hashCode(): Int {
        return channelId.hashCode() * 31 + epgItem.hashCode()
    }

    override fun toString(): String {
        return "PlayEPGItem(channelId=$channelId, epgItem=$epgItem)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        epgItem.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayEPGItem> = PlayEPGItemCreator()
    }
}
