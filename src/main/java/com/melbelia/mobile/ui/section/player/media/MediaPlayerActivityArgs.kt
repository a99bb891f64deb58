/*
 * Typed holder for this player's launch arguments, parsed from a Bundle. "media_item" is required
 * and must be non-null, while "cast_item" is optional.
 */
package com.melbelia.mobile.ui.section.player.media

import android.os.Bundle
import android.os.Parcelable
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.util.cast.CastItem
import java.io.Serializable

data class MediaPlayerActivityArgs(
    val mediaItem: MediaItem,
    val castItem: CastItem?,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaPlayerActivityArgs {
            // The class loader is set before any read so that app classes stored as Parcelable or
            // Serializable can be unmarshalled.
            bundle.classLoader = MediaPlayerActivityArgs::class.java.classLoader

            if (!bundle.containsKey("media_item")) {
                throw IllegalArgumentException("Required argument \"media_item\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(MediaItem::class.java) && !Serializable::class.java.isAssignableFrom(MediaItem::class.java)) {
                throw UnsupportedOperationException(MediaItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // If the key is present but holds null, the method still throws.
                val mediaItem = bundle["media_item"] as MediaItem?
                    ?: throw IllegalArgumentException("Argument \"media_item\" is marked as non-null but was passed a null value.")

                // Both a missing key and a stored null give a null castItem.
                val castItem = if (bundle.containsKey("cast_item")) {
                    if (!Parcelable::class.java.isAssignableFrom(CastItem::class.java) && !Serializable::class.java.isAssignableFrom(CastItem::class.java)) {
                        throw UnsupportedOperationException(CastItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        bundle["cast_item"] as CastItem?
                    }
                } else {
                    null
                }

                return MediaPlayerActivityArgs(
                    mediaItem,
                    castItem,
                )
            }
        }
    }
}
