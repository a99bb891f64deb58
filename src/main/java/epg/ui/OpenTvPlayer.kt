/*
 * Describes navigation to the open_tv_player action, carrying an optional channel id, playable EPG
 * item, cast item and event as Bundle arguments.
 */
package epg.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melbelia.common.ui.model.PlayEPGItem
import com.melbelia.common.ui.model.events.Event
import com.melbelia.common.util.cast.CastItem
import com.melbelia.mobile.cablecolor.R
import java.io.Serializable

data class OpenTvPlayer(val channelId: String? = null, val playEpgItem: PlayEPGItem? = null, val castItem: CastItem? = null, val event: Event? = null) : NavDirections {

  override fun getActionId(): Int = R.id.open_tv_player

  /**
   * Each model goes under a fixed key. It is written with putParcelable if its class implements
   * Parcelable, otherwise with putSerializable if it is Serializable, and left out if it is
   * neither. A null field is still written under its key.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
      val result = Bundle()
      // channelId is always stored, even when null.
      result.putString("channelId", this.channelId)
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
}
