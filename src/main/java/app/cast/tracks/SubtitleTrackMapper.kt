/*
 * Turns each cast subtitle track into a player track, keeping input order, so the general player
 * can list them. The title is the capitalized display name of the locale found for the track's
 * language code, or else the subtitles_vo string resource. Every result starts unselected.
 */
package app.cast.tracks

import app.livechannel.Track as PlayerTrack
import androidx.diffing.ResourceResolver
import cast.CastTrack
import com.melbelia.common.util.LanguageConverter
import com.melbelia.mobile.cablecolor.R
import java.util.Locale
import viewutil.ImageUrlUtils

/**
 * Classe responsable de transformer les tracks provenant de cast en tracks généraux
 * utilisable dans le player general
 */
class SubtitleTrackMapper(
    val languageConverter: LanguageConverter,
    val resourceResolver: ResourceResolver
) {

    fun mapCastTracks(fromCastTracks: List<CastTrack>): ArrayList<PlayerTrack> {
        val castSubtitleAsPlayerSubtitles = ArrayList<PlayerTrack>(fromCastTracks.size)
        for (track in fromCastTracks) {
            val id: String = java.lang.String.valueOf(track.trackId)
            var title: String? = null
            if (track.language != null) {
                // A null or unknown language code leaves the title null, so it falls through to
                // the string resource after this block.
                val locale: Locale? = (languageConverter.locales as Map<String?, Locale?>).get(
                    track.language!!
                )
                if (locale != null) {
                    val displayName: String? = locale.getDisplayName()
                    if (displayName != null) {
                        title = ImageUrlUtils.capitalize(displayName)
                    }
                }
            }
            if (title == null) {
                title = resourceResolver.getString(R.string.subtitles_vo)
            }
            // The raw language code is kept even when no locale matched.
            castSubtitleAsPlayerSubtitles.add(
                PlayerTrack(
                    id = id,
                    text = title!!,
                    languageCode = track.language,
                    selected = false
                )
            )
        }
        return castSubtitleAsPlayerSubtitles
    }
}
