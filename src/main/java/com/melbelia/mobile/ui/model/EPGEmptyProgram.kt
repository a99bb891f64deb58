/*
 * Builds a guide entry that has only a name and an EPG item. The parent's other fields are filled
 * with an empty start time, no number, no subtitle and live set to true.
 */
package com.melbelia.mobile.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.melbelia.common.domain.model.EPGItem

class EPGEmptyProgram(
    override val epgItem: EPGItem,
    override val name: String
) : EPGDisplayProgram(
    name,
    "",
    null,
    null,
    true,
    epgItem
) {
    /**
     * Only the name and the item are written. The fixed parent values come back from the
     * constructor when the entry is read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(epgItem, flags)
    }

    companion object CREATOR : Parcelable.Creator<EPGEmptyProgram> {
        override fun createFromParcel(src: Parcel): EPGEmptyProgram {
            return EPGEmptyProgram(
                name = src.readString()!!,
                epgItem = src.readParcelable(EPGEmptyProgram::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<EPGEmptyProgram?> = arrayOfNulls(size)
    }
}
