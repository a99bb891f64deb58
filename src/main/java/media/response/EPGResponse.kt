package media.response

import com.melbelia.common.data.common.network.api.deserializer.EPGResponseDeserializer
import com.google.gson.annotations.JsonAdapter as a_2

/**
 * Built through EPGResponseDeserializer. epItems may be null, which callers must handle apart from
 * an empty list.
 */
@a_2(EPGResponseDeserializer::class)
data class EPGResponse(
    val epItems: List<EPGChannelResponse>?,
)
