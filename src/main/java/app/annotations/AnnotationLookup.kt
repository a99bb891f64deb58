package app.annotations

import okhttp3.Request as t_2
import retrofit2.Invocation as i_2
import java.util.Collections

object AnnotationLookup {
    val cache: MutableMap<Int, Cacheable?> = Collections.synchronizedMap(mutableMapOf())

    fun hasMarkerAnnotation(method: t_2): Boolean {
        val tag = method.tag(i_2::class.java) ?: return false
        val m = tag.method() ?: return false
        val methodKey = m.toString().hashCode()
        val cachedResult = cache[methodKey]
        // Only hits are cached, so methods lacking the annotation are searched again on every
        // call.
        if (cachedResult != null) return true

        val result = m.annotations
            ?.filterIsInstance<Cacheable>()
            ?.firstOrNull()

        if (result != null) cache[methodKey] = result

        return result != null
    }
}
