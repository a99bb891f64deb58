/*
 * Bundles a type parameter with its in and out projection types.
 */
package app.types.approximation

import app.descriptors.TypeParameterDescriptor
import app.types.KotlinType

class TypeParameterProjections(
        val typeParameter: TypeParameterDescriptor,
        val inProjection: KotlinType,
        val outProjection: KotlinType
)
