/*
 * Sorts media channels by where their ids appear in a channel group row's id list.
 */
package app.media

import com.melbelia.common.domain.model.MediaChannel
import rows.ChannelGroupRow

class ChannelComparator<T>(val channelOrder: ChannelGroupRow) : Comparator<T> {
  /**
   * An id missing from the list gets index -1 and sorts first, and a non-MediaChannel element
   * throws ClassCastException.
   */
  override fun compare(o1: T, o2: T) =
    channelOrder.channelIds.indexOf((o1 as MediaChannel).id).compareTo(channelOrder.channelIds.indexOf((o2 as MediaChannel).id))
}
