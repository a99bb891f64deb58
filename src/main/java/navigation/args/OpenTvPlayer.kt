/*
 * Navigation action that opens the TV player; every argument is optional. getArguments writes the
 * channel id as a string, and writes each of the play EPG item, cast item and event as Parcelable
 * or Serializable by declared class. No branch throws, so a type implementing neither interface
 * leaves its key out of the Bundle.
 */
package navigation.args

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.cablecolor.R

import java.io.Serializable

data class OpenTvPlayer(
    val channelId: String? = null,
    val playEpgItem: PlayEPGItem? = null,
    val castItem: CastItem? = null,
    val event: Event? = null
) : NavDirections {

    override fun getActionId(): Int = R.id.open_tv_player

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Written even when null, so the channelId key is always present.
            bundle.putString("channelId", this.channelId)
            if (Parcelable::class.java.isAssignableFrom(PlayEPGItem::class.java)) {
                // A null playEpgItem is stored as a null value, not omitted.
                bundle.putParcelable("play_epg_item", this.playEpgItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlayEPGItem::class.java)) {
                bundle.putSerializable("play_epg_item", this.playEpgItem as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(CastItem::class.java)) {
                bundle.putParcelable("cast_item", this.castItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CastItem::class.java)) {
                bundle.putSerializable("cast_item", this.castItem as Serializable?)
            }

            // Event here has no exception branch, unlike in OpenMediaDetail.
            if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
                bundle.putParcelable("event", this.event as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
                bundle.putSerializable("event", this.event as Serializable?)
            }
            return bundle
        }
}
