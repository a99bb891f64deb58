/*
 * Holds one programme guide entry for display and flattens it into a Parcel. CREATOR rebuilds the
 * entry by reading the fields in exactly the order writeToParcel writes them.
 */
package com.melbelia.mobile.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.melbelia.common.domain.model.EPGItem
import epg.EPGDisplayProgramBase

open class EPGDisplayProgram(
    open val name: String,
    val startTime: String,
    val number: Int?,
    val subtitle: String?,
    val live: Boolean,
    open val epgItem: EPGItem
) : EPGDisplayProgramBase(0), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(startTime)
        // The nullable number is written as a presence flag followed by the value. A number of 7
        // writes 1 and then 7, while null writes only 0, which createFromParcel turns back into
        // null.
        if (number == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(number)
        }
        dest.writeString(subtitle)
        dest.writeInt(if (live) 1 else 0)
        dest.writeParcelable(epgItem, flags)
    }

    /**
     * This is final, so subclasses keep 0 here.
     */
    final override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EPGDisplayProgram> {
        override fun createFromParcel(src: Parcel): EPGDisplayProgram {
            return EPGDisplayProgram(
                name = src.readString()!!,
                startTime = src.readString()!!,
                number = if (src.readInt() != 0) src.readInt() else null,
                subtitle = src.readString(),
                live = src.readInt() != 0,
                epgItem = src.readParcelable(EPGDisplayProgram::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<EPGDisplayProgram?> = arrayOfNulls(size)
    }
}
