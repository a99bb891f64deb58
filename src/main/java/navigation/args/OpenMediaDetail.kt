/*
 * Navigation action that opens media detail, carrying an optional media item and event.
 * getArguments packs each into a fresh Bundle as Parcelable or Serializable, chosen by whether the
 * declared class implements that interface, and throws if it implements neither. The check looks
 * at the class, not the value, so a null item is stored as a null value under its key.
 */
package navigation.args

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.mobile.cablecolor.R

import java.io.Serializable

data class OpenMediaDetail(
    val mediaItem: MediaItem?,
    val event: Event? = null
) : NavDirections {

    override fun getActionId(): Int = R.id.open_media_detail

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Parcelable is tried first, so a type implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(MediaItem::class.java)) {
                bundle.putParcelable("media_item", this.mediaItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaItem::class.java)) {
                bundle.putSerializable("media_item", this.mediaItem as Serializable?)
            } else {
                // Thrown on every call when MediaItem implements neither interface, even if
                // mediaItem is null.
                throw UnsupportedOperationException(MediaItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Event gets the same treatment, including the exception, under the event key.
            if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                bundle.putParcelable("event", this.event as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
                bundle.putSerializable("event", this.event as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Event::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}
