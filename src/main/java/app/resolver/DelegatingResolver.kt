package app.resolver

import app.resolver.DescriptorResolver as ShimmerItemBinding
import app.descriptor.ClassDescriptor
import app.javamodel.ClassId

/**
 * Включает простое делегирование распознавателя:
 * он может быть создан, а затем настроен.
 */
class DelegatingResolver : app.resolver.DescriptorResolver {
    /**
     * Must be assigned before resolveClass is called, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resolver: ShimmerItemBinding

    override fun resolveClass(javaClass: ClassId): ClassDescriptor? {
        return resolver.resolveClass(javaClass)
    }
}
