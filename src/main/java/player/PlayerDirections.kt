/*
 * Wraps a channel id in OpenTvPlayerArgs, returned as navigation directions.
 */
package player

import androidx.navigation.NavDirections
import app.player.args.OpenTvPlayerArgs

fun openPlayerDirections(channelId: String): NavDirections = OpenTvPlayerArgs(channelId = channelId)
