/*
 * Navigation action to the media detail destination that carries an optional media item and an
 * optional event as bundle arguments. Each value goes under its own key, as Parcelable if its
 * declared class implements that interface, otherwise as Serializable, and building the arguments
 * throws if the class is neither.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.mobile.cablecolor.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class OpenMediaDetail(
    val mediaItem: MediaItem? = null,
    val event: Event? = null
) : NavDirections {
    override fun getActionId(): Int = R.id.open_media_detail

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // The check is made on the declared class, not the value, so a null mediaItem is still
        // written, as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(MediaItem::class.java)) {
            bundle.putParcelable("media_item", this.mediaItem as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(MediaItem::class.java)) {
                // This is thrown on every getArguments call, even when the value is null, because
                // only the class is tested.
                throw UnsupportedOperationException(
                    MediaItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("media_item", this.mediaItem as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
            bundle.putParcelable("event", this.event as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Event::class.java)) {
                throw UnsupportedOperationException(
                    Event::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("event", this.event as Serializable?)
        }
        return bundle
    }
}
