/*
 * A class reference that works without kotlin-reflect. Its equality and hash come only from the
 * wrapped Java class, and listing members throws.
 */
package kotlin.intrinsics

class ClassReference(
    override val jClass: Class<*>,
    name: String
) : ClassBasedDeclarationContainer {

    // without kotlin-reflect there are no members to list
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean {
        // The name argument plays no part here, so two references to the same class with different
        // names are equal.
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "${jClass} (Kotlin reflection is not available)"
    }

}
