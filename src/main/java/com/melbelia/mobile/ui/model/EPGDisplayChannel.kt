/*
 * Carries one channel row of the programme guide, with its programs and selection flag, through an
 * Android Parcel. writeToParcel stores the fields in a fixed order, and CREATOR reads them back in
 * that same order, so the two must change together. Programs are stored as a count followed by
 * each entry written with writeParcelable, which records each entry's concrete class, so
 * EPGEmptyProgram entries come back through their own creator.
 */
package com.melbelia.mobile.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.melbelia.common.domain.model.MediaChannel
import epg.EPGDisplayChannelBase

class EPGDisplayChannel(
    val name: String,
    val logoUrl: String?,
    val channel: MediaChannel,
    override val programs: ArrayList<EPGDisplayProgram>,
    override var selected: Boolean
) : EPGDisplayChannelBase(programs), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeParcelable(channel, flags)
        // The count comes first so createFromParcel knows how many entries to read: three programs
        // write 3, then three parcelables.
        dest.writeInt(programs.size)
        programs.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EPGDisplayChannel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(src: Parcel): EPGDisplayChannel {
            val name = src.readString()
            val logoUrl = src.readString()
            val channel = src.readParcelable<MediaChannel>(EPGDisplayChannel::class.java.classLoader)
            val programsCount = src.readInt()
            val programs = ArrayList<EPGDisplayProgram?>(programsCount)
            for (i in 0 until programsCount) {
                programs.add(src.readParcelable(EPGDisplayChannel::class.java.classLoader))
            }
            // Named arguments are evaluated in the order written, so selected is read last, after
            // the program loop, which matches the write order.
            return EPGDisplayChannel(
                name = name!!,
                logoUrl = logoUrl,
                channel = channel!!,
                programs = programs as ArrayList<EPGDisplayProgram>,
                selected = src.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EPGDisplayChannel?> = arrayOfNulls(size)
    }
}
