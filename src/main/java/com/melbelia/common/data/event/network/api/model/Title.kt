/*
 * Carries a title in en and es variants plus a current value, read from JSON by Gson and passed
 * through a Parcel as three strings.
 */
package com.melbelia.common.data.event.network.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Title(
    @field:SerializedName("en") private val en: String? = null,
    @field:SerializedName("es") private val es: String? = null,
    @field:SerializedName("current") val current: String? = null
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            // The strings are read as en, es, current, the order writeToParcel writes them, and
            // readString gives null back where null was written.
            return Title(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(en)
        out.writeString(es)
        out.writeString(current)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Title> = ParcelCreator()
    }
}
