/*
 * Provides two string helpers. One rewrites an image URL's query to ask for face-aware cropping at
 * an aspect ratio. The other capitalizes text by lowercasing all of it, then upper- or
 * title-casing the first character using the default locale.
 */
package viewutil

import android.net.Uri
import java.util.Locale

object ImageUrlUtils {
    // Replaces any "fit" parameter with face-aware cropping at the given aspect ratio.
    fun withCropParams(url: String?, ar: Double): String? {
        val uri = url?.let { Uri.parse(it) }
        return uri?.let {
            // Rebuilds the query from scratch so that existing fit values drop out. Other
            // parameters are added back once each, with only their first value, and a null url
            // returns null.
            val builder = it.buildUpon().clearQuery()
            uri.queryParameterNames.forEach { param ->
                if (param != "fit") {
                    builder.appendQueryParameter(param, uri.getQueryParameter(param))
                }
            }
            builder.appendQueryParameter("fit", "crop")
            builder.appendQueryParameter("crop", "faces")
            // Double.toString renders an aspect ratio of 2 as 2.0 and one of 1.5 as 1.5.
            builder.appendQueryParameter("ar", ar.toString())
            builder.build().toString()
        } ?: url
    }

    // Lowercases the string and title-cases its first character.
    fun capitalize(source: String): String {
        val locale = Locale.getDefault()
        val lowerStr = source.lowercase(Locale.ROOT)
        // Empty input is returned unchanged.
        return if (lowerStr.isNotEmpty()) {
            val first = lowerStr[0]
            val capitalized = if (Character.isLowerCase(first)) {
                val upperCase = first.toString().uppercase(locale)
                // Some characters uppercase to more than one char. In that case only the first
                // char stays upper and the rest are lowercased, except for one specific character
                // that is kept fully uppercased.
                if (upperCase.length > 1) {
                    if (first != '\u0149') "${upperCase[0]}${
                        upperCase.substring(
                            1
                        ).lowercase(Locale.ROOT)
                    }" else upperCase
                } else if (upperCase == first.toString().uppercase(Locale.ROOT)) {
                    // When the default locale and ROOT agree on the upper form, titlecaseChar is
                    // used instead, so "hELLO" becomes "Hello".
                    first.titlecaseChar().toString()
                } else upperCase
            } else {
                first.toString()
            }
            capitalized + lowerStr.substring(1)
        } else {
            lowerStr
        }
    }
}
