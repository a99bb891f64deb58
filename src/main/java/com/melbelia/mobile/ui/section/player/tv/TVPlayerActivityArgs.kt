/*
 * Turns the player's launch Bundle into an immutable holder of four optional values. Each key is
 * read only when present; otherwise its field stays null. For the three object values, a
 * class-level check that the model type is Parcelable or Serializable runs before the stored value
 * is cast; if the check fails, an UnsupportedOperationException is thrown.
 */
package com.melbelia.mobile.ui.section.player.tv

import android.os.Bundle
import android.os.Parcelable
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.util.cast.CastItem
import java.io.Serializable

data class TVPlayerActivityArgs(
    val channelId: String? = null,
    val playEpgItem: PlayEPGItem? = null,
    val castItem: CastItem? = null,
    val event: Event? = null
) {
    companion object Factory {
        fun fromBundle(bundle: Bundle): TVPlayerActivityArgs {
            // Setting the app's class loader lets custom Parcelable values in the bundle be
            // unmarshalled; without it, reading them can fail to find their classes.
            bundle.classLoader = TVPlayerActivityArgs::class.java.classLoader
            return TVPlayerActivityArgs(
                channelId = if (bundle.containsKey("channelId")) bundle.getString("channelId") else null,
                playEpgItem = if (bundle.containsKey("play_epg_item")) {
                    // The check looks at the declared type, not at the stored value, so a value of
                    // some other type passes it and then fails the cast with ClassCastException; a
                    // key that is present but holds null yields null.
                    if (Parcelable::class.java.isAssignableFrom(PlayEPGItem::class.java) || Serializable::class.java.isAssignableFrom(PlayEPGItem::class.java)) bundle.get("play_epg_item") as PlayEPGItem?
                    else throw UnsupportedOperationException("${PlayEPGItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else null,
                castItem = if (bundle.containsKey("cast_item")) {
                    if (Parcelable::class.java.isAssignableFrom(CastItem::class.java) || Serializable::class.java.isAssignableFrom(CastItem::class.java)) bundle.get("cast_item") as CastItem?
                    else throw UnsupportedOperationException("${CastItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else null,
                event = if (bundle.containsKey("event")) {
                    if (Parcelable::class.java.isAssignableFrom(Event::class.java) || Serializable::class.java.isAssignableFrom(Event::class.java)) bundle.get("event") as Event?
                    else throw UnsupportedOperationException("${Event::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else null
            )
        }
    }
}
