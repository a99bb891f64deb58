/*
 * A singleton that picks a reflection factory once, when first used, and forwards class and
 * property lookups to it. If the kotlin-reflect implementation can be loaded and instantiated,
 * that implementation is used; otherwise the plain ReflectionFactory is used, which returns the
 * references unchanged.
 */
package kotlin.intrinsics

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

object Reflection {
    // Uses the full reflection factory when it is available, the plain one otherwise
    val factory = try {
        // The class is loaded by name, so kotlin-reflect is not needed at compile time. Each
        // caught failure below falls back to the plain factory.
        Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl")
            .newInstance() as ReflectionFactory
    } catch (e: ClassCastException) {
        ReflectionFactory()
    } catch (e: ClassNotFoundException) {
        ReflectionFactory()
    } catch (e: InstantiationException) {
        ReflectionFactory()
    } catch (e: IllegalAccessException) {
        ReflectionFactory()
    }
    /**
     * A shared empty array of class references.
     */
    val noClassRefs = arrayOf<KClass<*>>()

    fun getKClass(c: Class<*>): KClass<*> = factory.kotlinClass(c)

    fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> =
        factory.mutableProperty1(reference)

    fun property1(reference: PropertyReference1): KProperty1<*, *> =
        factory.property1(reference)
}
