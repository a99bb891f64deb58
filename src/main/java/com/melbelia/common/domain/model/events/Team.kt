/*
 * Holds a team's name and image and parcels them as two strings, name then image, which CREATOR
 * reads back in that order.
 */
package com.melbelia.common.domain.model.events

import android.os.Parcel
import android.os.Parcelable

data class Team(
    val name: String,
    val image: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(image)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel): Team {
                // Both reads use !!, so neither field may be null, and Match relies on this read
                // consuming exactly two strings.
                return Team(
                    name = parcel.readString()!!,
                    image = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
        }
    }
}
