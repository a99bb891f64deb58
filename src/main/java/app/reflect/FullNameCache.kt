/*
 * Memoizes each Kotlin class's JVM name in a process-wide concurrent map.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String {
    var name = cache[this]
    if (name == null) {
        // This gives the binary name, so a class B nested in p.A yields p.A$B.
        name = this.java.name
        cache[this] = name
    }
    return name
}
