package cast

import json.CastPayload
import serialization.FieldName

/**
 * The action here is a raw Int, unlike CastMessage, which uses CastMessageAction.
 */
data class SendCastMessage(
    @FieldName("action") private val action: Int,
    @FieldName("data") private val data: CastPayload
)
