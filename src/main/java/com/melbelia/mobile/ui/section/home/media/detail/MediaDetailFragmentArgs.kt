/*
 * Reads the media detail screen's two arguments from a Bundle. fromBundle requires both the
 * "media_item" and "event" keys to be present, although each value may be null, and casts them to
 * MediaItem and Event.
 */
package com.melbelia.mobile.ui.section.home.media.detail

import android.os.Bundle
import android.os.Parcelable
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.Event
import java.io.Serializable

data class MediaDetailFragmentArgs(
    val mediaItem: MediaItem?,
    val event: Event?
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaDetailFragmentArgs {
            // Setting the class loader lets bundle.get unmarshal Parcelable values whose classes
            // belong to the app.
            bundle.classLoader = MediaDetailFragmentArgs::class.java.classLoader
            // Only key presence is checked, not the value: a bundle mapping "media_item" to null
            // passes and yields a null mediaItem, while a bundle lacking the key throws.
            if (!bundle.containsKey("media_item")) {
                throw IllegalArgumentException("Required argument \"media_item\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(MediaItem::class.java) && !Serializable::class.java.isAssignableFrom(MediaItem::class.java)) {
                throw UnsupportedOperationException(MediaItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val mediaItem = bundle.get("media_item") as MediaItem?
                if (!bundle.containsKey("event")) {
                    throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(Event::class.java) && !Serializable::class.java.isAssignableFrom(
                        Event::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Event::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // For example, if "media_item" is present but "event" is absent, the event
                    // check throws even though mediaItem was already read.
                    val event = bundle.get("event") as Event?
                    return MediaDetailFragmentArgs(mediaItem, event)
                }
            }
        }
    }
}
