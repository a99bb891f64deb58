package rowapi

import com.google.gson.annotations.SerializedName

/**
 * A row of live channels: the channel group and the ids of its channels.
 */
class ChannelGroupRowResponse : DynamicRowResponse() {
    @SerializedName("groupId")
    var groupId: String = ""

    @SerializedName("sources")
    var sources: List<String> = emptyList()
}
