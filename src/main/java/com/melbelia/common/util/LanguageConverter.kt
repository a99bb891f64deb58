package com.melbelia.common.util

import java.util.Locale

class LanguageConverter {
    // Maps both the two-letter and the three-letter ISO code of each language to its locale
    val locales by lazy {
        // Both code forms map to the same Locale instance.
        val isoLanguages = Locale.getISOLanguages()
        val map = HashMap<String, Locale>(isoLanguages.size)
        for (language in isoLanguages) {
            val locale = Locale(language)
            map[locale.isO3Language] = locale
            map[language] = locale
        }
        map
    }
}
