package androidx.diffing

import android.content.Context

/**
 * Resolves string resources for view models, which hold no Context of their own.
 */
class ResourceResolver(private val context: Context) {
    fun getString(resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

    fun resolveString(resId: Int): String = getString(resId)
}
