package reflect.types

import collections.CollectionUtils
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.l_2

/**
 * Builds a KTypeImpl for a class; arguments must match its type parameters in count.
 */
fun createType(
    impl: KClassImpl<*>,
    arguments: List<KTypeProjection>,
    nullable: Boolean,
    annotations: List<Annotation>
): KTypeImpl {
    // Classifiers without a descriptor cannot be turned into a type.
    val descriptor = impl.d()
        ?: throw KotlinReflectionInternalError("Cannot create type for an unsupported classifier: $impl (${impl.javaClass})")
    
    val typeConstructor = descriptor.typeConstructor
    val parameters = typeConstructor.parameters
    
    // For example, List declares one parameter, so passing zero or two arguments throws.
    if (parameters.size != arguments.size) {
        throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but ${arguments.size} were provided.")
    }
    
    val attributes = l_2.m
    val defaultAnnotations = KTypeImpl.e
    
    // parameters are read again; the result is not used
    typeConstructor.parameters
    val types: List<Nothing> = ArrayList(CollectionUtils.sizeOrDefault(arguments))
    
    // nullable decides whether the resulting type accepts null.
    val type = KotlinTypeFactory.f(attributes, typeConstructor, types, nullable, null)
    
    return KTypeImpl(type, null)
}
