package com.melbelia.common.domain.model.events

import android.os.Parcel
import android.os.Parcelable

data class EventDates(
    var element1: String = "",
    var element2: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields are non-null, so the reader's !! holds. The order element1 then element2 must
     * match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(element1)
            writeString(element2)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventDates> {
            override fun createFromParcel(parcel: Parcel): EventDates {
                return EventDates(
                    element1 = parcel.readString()!!,
                    element2 = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EventDates?> = arrayOfNulls(size)
        }
    }
}
