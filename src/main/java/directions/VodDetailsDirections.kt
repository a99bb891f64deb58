/*
 * Builds directions that open the TV player on a channel, optionally at an EPG item.
 */
package directions

import androidx.navigation.NavDirections
import com.melbelia.common.ui.model.PlayEPGItem
import navigation.args.OpenTvPlayer

object VodDetailsDirections {
    fun actionOpenPlay(channelId: String?, playEpgItem: PlayEPGItem? = null): NavDirections =
        OpenTvPlayer(channelId, playEpgItem)
}
