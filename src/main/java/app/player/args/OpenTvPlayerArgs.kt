/*
 * Navigation directions that open the TV player, carrying an optional channel id, EPG item, cast
 * item and event. getArguments builds the Bundle. The id goes in as a string. Each object goes in
 * as Parcelable when its class implements Parcelable, as Serializable when it implements only
 * Serializable, and is left out when it implements neither.
 */
package app.player.args

import android.os.Bundle
import android.os.Parcelable
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.cablecolor.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class OpenTvPlayerArgs(val channelId: String? = null, val playEpgItem: PlayEPGItem? = null, val castItem: CastItem? = null, val event: Event? = null) : NavDirections {
    override fun getActionId(): Int = R.id.open_tv_player

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("channelId", this.channelId)
        // Parcelable is checked first, so a class implementing both is stored as Parcelable. A
        // null value is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(PlayEPGItem::class.java)) {
            bundle.putParcelable("play_epg_item", this.playEpgItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayEPGItem::class.java)) {
            bundle.putSerializable("play_epg_item", this.playEpgItem as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CastItem::class.java)) {
            bundle.putParcelable("cast_item", this.castItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CastItem::class.java)) {
            bundle.putSerializable("cast_item", this.castItem as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Event::class.java)) {
            bundle.putParcelable("event", this.event as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Event::class.java)) {
            bundle.putSerializable("event", this.event as Serializable?)
        }
        return bundle
    }

    /**
     * The text is labelled OpenTvPlayer rather than with the class name.
     */
    override fun toString(): String =
        "OpenTvPlayer(channelId=$channelId, playEpgItem=$playEpgItem, castItem=$castItem, event=$event)"
}
