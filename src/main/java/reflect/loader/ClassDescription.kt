/*
 * ContainerSource backed by a KotlinJvmBinaryClass. presentableText shows the fully qualified
 * class name, toString puts the simple name of this class before the descriptor, and
 * resolveSourceFile does nothing.
 */
package reflect.loader

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability
import sources.ContainerSource

class ClassDescription (val classDescriptor: KotlinJvmBinaryClass,
    abiStability: DeserializedContainerAbiStability
) : ContainerSource {
    
    override fun resolveSourceFile() {
    }
    
    override fun presentableText(): String {
        // Takes the name from classId as a single fully qualified name; a class a.b.C gives Class
        // 'a.b.C'.
        return "Class '${classDescriptor.classId.asSingleFqName().asString()}'"
    }
    
    override fun toString(): String {
        return "${ClassDescription::class.java.simpleName}: $classDescriptor"
    }
}
