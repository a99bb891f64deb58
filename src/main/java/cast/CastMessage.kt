/*
 * A Gson-mapped cast message that pairs a CastMessageAction with an untyped JsonElement payload,
 * stored under the keys action and data.
 */
package cast

import com.melbelia.mobile.data.cast.model.CastMessageAction
import com.google.gson.JsonElement as CastPayload
import com.google.gson.annotations.SerializedName as FieldName

data class CastMessage(
    @FieldName("action") var action: CastMessageAction,
    @FieldName("data") var data: CastPayload,
)
