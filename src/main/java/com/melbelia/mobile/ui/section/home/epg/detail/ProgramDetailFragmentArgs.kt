/*
 * Rebuilds the detail screen's single argument from a Bundle by reading the EPGItem stored under
 * the "epg_item" key and wrapping it in the args data class. fromBundle never returns a partial
 * object. A missing key, a null value, or an EPGItem type that is neither Parcelable nor
 * Serializable each throws instead.
 */
package com.melbelia.mobile.ui.section.home.epg.detail

import android.os.Bundle
import android.os.Parcelable

import com.melbelia.common.domain.model.EPGItem

import java.io.Serializable

data class ProgramDetailFragmentArgs(
    val epgItem: EPGItem
) {

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgramDetailFragmentArgs {
            // The class loader is set before the read so that a parcelled EPGItem can be
            // unmarshalled with this app's classes.
            bundle.classLoader = ProgramDetailFragmentArgs::class.java.classLoader
            val __epgItem : EPGItem
            if (bundle.containsKey("epg_item")) {
                if (Parcelable::class.java.isAssignableFrom(EPGItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(EPGItem::class.java)) {
                    __epgItem = bundle.get("epg_item") as EPGItem? ?: throw
                            IllegalArgumentException("Argument \"epg_item\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(EPGItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"epg_item\" is missing and does not have an android:defaultValue")
            }
            return ProgramDetailFragmentArgs(epgItem = __epgItem)
        }
    }
}
