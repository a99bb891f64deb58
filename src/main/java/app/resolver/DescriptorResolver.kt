package app.resolver

import app.descriptor.ClassDescriptor
import app.javamodel.ClassId

/**
 * Разрешает дескрипторы классов.
 */
interface DescriptorResolver {

    /**
     * Разрешает дескриптор класса.
     */
    fun resolveClass(
        javaClass: ClassId
    ): ClassDescriptor?
}
