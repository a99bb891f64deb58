/*
 * Gson-mapped wrapper whose video key holds a MediaItemVODVideo.
 */
package media.response

import com.google.gson.annotations.SerializedName as FieldName

data class MediaItemVODSources(
    @FieldName("video") var video: MediaItemVODVideo? = null
)
