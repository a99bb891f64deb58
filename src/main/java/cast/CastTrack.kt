/*
 * A Gson-mapped track entry: a numeric track id and its language.
 */
package cast

import com.google.gson.annotations.SerializedName as FieldName

data class CastTrack(
    @FieldName("trackId") var trackId: Long,
    @FieldName("language") var language: String
)
