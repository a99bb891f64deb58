package androidx.diffing

import android.content.Context

/**
 * Resolves string resources outside of views.
 */
class ResourceResolver(private val context: Context) {
    fun getString(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
}
