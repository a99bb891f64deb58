/*
 * Groups cast tracks into audio and text lists, serialized under those keys.
 */
package cast

import com.google.gson.annotations.SerializedName as FieldName

data class CastTracks(
    @FieldName("audio") var audio: List<CastTrack>,
    @FieldName("text") var text: List<CastTrack>
)
