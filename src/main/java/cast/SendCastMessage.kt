/*
 * The outgoing cast message shape: an integer action code plus a JsonElement payload, both private
 * and mapped by Gson.
 */
package cast

import com.google.gson.JsonElement as CastPayload
import com.google.gson.annotations.SerializedName as FieldName

data class SendCastMessage(
    @FieldName("action") private val action: Int,
    @FieldName("data") private val data: CastPayload
)
