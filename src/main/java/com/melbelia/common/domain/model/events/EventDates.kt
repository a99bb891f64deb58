/*
 * Holds an event's start and end dates as strings and parcels them for passing between Android
 * components.
 */
package com.melbelia.common.domain.model.events

import android.os.Parcel
import android.os.Parcelable

/**
 * Both properties are mutable and have defaults, so EventDates() can be built with no arguments
 * and filled in afterwards.
 */
data class EventDates(
    var startDate: String = "",
    var endDate: String = ""
) : Parcelable {
    /**
     * Nothing here writes a file descriptor, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields are non-null, so the reader's !! holds. The order startDate then endDate must
     * match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(startDate)
            writeString(endDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventDates> {
            override fun createFromParcel(parcel: Parcel): EventDates {
                return EventDates(
                    startDate = parcel.readString()!!,
                    endDate = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EventDates?> = arrayOfNulls(size)
        }
    }
}
