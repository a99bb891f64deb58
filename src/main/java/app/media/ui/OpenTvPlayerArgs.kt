/*
 * Holds the navigation directions for the TV player action. Every argument is optional and
 * defaults to null, and getArguments writes each one under a fixed key for the destination to read
 * back.
 */
package app.media.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.cablecolor.R
import java.io.Serializable

data class OpenTvPlayerArgs(
    val channelId: String? = null,
    val playEpgItem: PlayEPGItem? = null,
    val castItem: CastItem? = null,
    val event: Event? = null
) : NavDirections  {
    override fun getActionId(): Int = R.id.open_tv_player

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The channel id is stored as a plain string, null included.
            result.putString("channelId", this.channelId)
            // The branch is picked from the declared class, as in OpenMediaDetailArgs. Here a
            // class that is neither Parcelable nor Serializable leaves its key out of the bundle
            // instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(PlayEPGItem::class.java)) {
                result.putParcelable("play_epg_item", this.playEpgItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlayEPGItem::class.java)) {
                result.putSerializable("play_epg_item", this.playEpgItem as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(CastItem::class.java)) {
                result.putParcelable("cast_item", this.castItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CastItem::class.java)) {
                result.putSerializable("cast_item", this.castItem as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                result.putParcelable("event", this.event as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
                result.putSerializable("event", this.event as Serializable?)
            }
            return result
        }

    /**
     * The text uses the action name, not the class name.
     */
    override fun toString(): String {
        return "OpenTvPlayer(channelId=$channelId, playEpgItem=$playEpgItem, castItem=$castItem, event=$event)"
    }
}
