/*
 * Top-level guide response whose per-channel list is built by EPGResponseDeserializer rather than
 * by Gson's field mapping.
 */
package media.response

import com.melbelia.common.data.common.network.api.deserializer.EPGResponseDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(EPGResponseDeserializer::class)
data class EPGResponse(
    val epItems: List<EPGChannelResponse>?,
)
