/*
 * Navigation action that opens the media player with a required media item and an optional cast
 * item, each written into a new Bundle as Parcelable or Serializable according to its declared
 * type.
 */
package navigation.args

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.melbelia.common.domain.model.MediaItem
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.cablecolor.R

import java.io.Serializable

data class OpenMediaPlayer(
    val mediaItem: MediaItem,
    val castItem: CastItem? = null
) : NavDirections {

    override fun getActionId(): Int = R.id.open_media_player

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MediaItem::class.java)) {
                // mediaItem is non-null here, so the cast is to a non-null Parcelable.
                bundle.putParcelable("media_item", this.mediaItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MediaItem::class.java)) {
                bundle.putSerializable("media_item", this.mediaItem as Serializable)
            } else {
                // Thrown on every call when MediaItem's class implements neither interface.
                throw UnsupportedOperationException(MediaItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Unlike mediaItem, there is no exception path: if CastItem implements neither
            // interface, the cast_item key is simply not added.
            if (Parcelable::class.java.isAssignableFrom(CastItem::class.java)) {
                bundle.putParcelable("cast_item", this.castItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CastItem::class.java)) {
                bundle.putSerializable("cast_item", this.castItem as Serializable?)
            }
            return bundle
        }
}
