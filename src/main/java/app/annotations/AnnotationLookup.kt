/*
 * Tells whether a request's Retrofit service method carries Cacheable, caching found annotations
 * in a synchronized map keyed by the method string's hash.
 */
package app.annotations

import okhttp3.Request
import retrofit2.Invocation
import java.util.Collections

object AnnotationLookup {
    val cache: MutableMap<Int, Cacheable?> = Collections.synchronizedMap(mutableMapOf())

    fun hasMarkerAnnotation(method: Request): Boolean {
        val tag = method.tag(Invocation::class.java) ?: return false
        val m = tag.method() ?: return false
        val methodKey = m.toString().hashCode()
        val cachedResult = cache[methodKey]
        if (cachedResult != null) return true

        val result = m.annotations
            ?.filterIsInstance<Cacheable>()
            ?.firstOrNull()

        // Misses are never stored, so unannotated methods are rescanned on each call.
        if (result != null) cache[methodKey] = result

        return result != null
    }
}
