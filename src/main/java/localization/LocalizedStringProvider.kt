/*
 * Holds a language converter and a resource resolver together as one dependency, and adds no
 * behaviour.
 */
package localization

import androidx.diffing.ResourceResolver
import com.melbelia.common.util.LanguageConverter

class LocalizedStringProvider(
    val languageProvider: LanguageConverter,
    val resourceResolver: ResourceResolver,
)
