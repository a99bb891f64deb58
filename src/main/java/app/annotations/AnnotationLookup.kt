package app.annotations

import app.network.callback.i_2
import xk.t_2

object AnnotationLookup {
    val cache = mutableMapOf<Int, Cacheable?>()

    fun hasMarkerAnnotation(method: t_2): Boolean {
        val methodKey = method.b.hashCode()
        val cachedResult = cache[methodKey]
        // Only hits are cached, so methods lacking the annotation are searched again on every
        // call.
        if (cachedResult != null) return true

        val tag = method.f[i_2::class.java] as? i_2 ?: return false
        val m = tag.a ?: return false
        val result = m.annotations
            ?.filterIsInstance<Cacheable>()
            ?.firstOrNull()

        if (result != null) cache[methodKey] = result

        return result != null
    }
}
