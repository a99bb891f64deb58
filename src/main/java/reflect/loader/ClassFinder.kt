/*
 * Implements ClassDataLookup by resolving a ClassIdentifier to a KotlinJvmBinaryClass through
 * findKotlinClass and passing it to moduleDeserializer.f for its class data.
 */
package reflect.loader

import deserialization.ClassDataEntry
import deserialization.ClassDataLookup
import kotlin.reflect.jvm.internal.impl.load.kotlin.g_2
import names.ClassIdentifier

class ClassFinder (private val classFinder: ClassResolver,
    private val moduleDeserializer: g_2
) : ClassDataLookup {

    override fun lookup(classId: ClassIdentifier): ClassDataEntry? {
        // When the resolver finds no Kotlin class, the lookup returns null here and the
        // deserializer is never called.
        val kotlinClass = classFinder.findKotlinClass(classId) ?: return null

        // the ids are compared, but the result is not used
        kotlinClass.h() == classId

        return moduleDeserializer.f(kotlinClass)
    }
}
