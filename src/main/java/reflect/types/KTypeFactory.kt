/*
 * Builds a KTypeImpl for a class from its type-argument projections and a nullability flag. It
 * takes the class descriptor from impl, requires exactly one projection per declared type
 * parameter, and turns each projection into an internal projection of the same variance or into a
 * star projection. It then passes the type constructor, the projections and the nullability to
 * KotlinTypeFactory.f and wraps the result.
 */
package reflect.types

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.l_2

fun createType(
    impl: KClassImpl<*>,
    arguments: List<KTypeProjection>,
    nullable: Boolean,
    annotations: List<Annotation>
): KTypeImpl {
    // When impl.d() returns null, the call ends with a KotlinReflectionInternalError that names
    // impl and its Java class.
    val descriptor = impl.d()
        ?: throw KotlinReflectionInternalError("Cannot create type for an unsupported classifier: $impl (${impl.javaClass})")
    
    val typeConstructor = descriptor.typeConstructor
    val parameters = typeConstructor.parameters
    
    // The counts must match exactly: a class with two type parameters given one projection throws
    // IllegalArgumentException.
    if (parameters.size != arguments.size) {
        throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but ${arguments.size} were provided.")
    }
    
    val attributes = l_2.m
    val defaultAnnotations = KTypeImpl.e
    
    // Each argument becomes a projection of its type with the same variance; a null variance is a
    // star projection of the matching type parameter.
    val types = arguments.mapIndexed { index, projection ->
        val type = (projection.type as KTypeImpl?)?.type
        when (projection.variance) {
            KVariance.INVARIANT -> TypeProjectionImpl(Variance.INVARIANT, type!!)
            KVariance.IN -> TypeProjectionImpl(Variance.IN_VARIANCE, type!!)
            KVariance.OUT -> TypeProjectionImpl(Variance.OUT_VARIANCE, type!!)
            // A star projection uses the type parameter at the same index; the second argument of
            // Map<K, V> uses V.
            null -> StarProjectionImpl(parameters[index])
        }
    }
    
    val type = KotlinTypeFactory.f(attributes, typeConstructor, types, nullable, null)
    
    return KTypeImpl(type, null)
}
