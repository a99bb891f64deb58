package rowapi

import com.google.gson.annotations.SerializedName

/**
 * A dashboard row as the backend configures it. DynamicRowListConfigDeserializer picks the
 * subclass from the row's "type".
 */
sealed class DynamicRowResponse {
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("subtitle")
    var subtitle: String = ""

    @SerializedName("tags")
    var tags: List<String> = emptyList()

    @SerializedName("hasSeeAll")
    var hasSeeAll: Boolean = false

    @SerializedName("position")
    var position: Int = 0
}
