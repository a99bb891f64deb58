/*
 * Carries a sign-up author's id, name and optional logo as a Parcelable, where writeToParcel
 * writes the three strings in order and CREATOR reads them back in that same order.
 */
package com.melbelia.common.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class SignUpAuthor(
    val id: String,
    val name: String,
    val logo: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(logo)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpAuthor> {
            override fun createFromParcel(parcel: Parcel): SignUpAuthor {
                // id and name are never null when written, so the !! reads hold, while logo may
                // come back null.
                return SignUpAuthor(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    logo = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignUpAuthor?> = arrayOfNulls(size)
        }
    }
}
