/*
 * Holds the navigation directions for the media detail action, packing the item and an optional
 * event into an argument bundle under fixed keys.
 */
package app.media.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.mobile.cablecolor.R
import java.io.Serializable

data class OpenMediaDetailArgs(
    val mediaItem: MediaItem?,
    val event: Event? = null
) : NavDirections  {
    override fun getActionId(): Int = R.id.open_media_detail

    /**
     * Each value goes in as Parcelable when its class implements it, else as Serializable. The
     * test is on the class, not the instance, so a null value still takes the typed branch. A
     * class that is neither makes every call throw UnsupportedOperationException, even for null.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MediaItem::class.java)) {
                result.putParcelable("media_item", this.mediaItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MediaItem::class.java)) {
                result.putSerializable("media_item", this.mediaItem as Serializable?)
            } else {
                throw UnsupportedOperationException("${MediaItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                result.putParcelable("event", this.event as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
                result.putSerializable("event", this.event as Serializable?)
            } else {
                throw UnsupportedOperationException("${Event::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * The text names the action rather than the class.
     */
    override fun toString(): String {
        return "OpenMediaDetail(mediaItem=$mediaItem, event=$event)"
    }
}
