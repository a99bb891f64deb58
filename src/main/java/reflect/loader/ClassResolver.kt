/*
 * Extends MetadataFinder with lookups by ClassIdentifier or by JavaClassInfo. Each returns a
 * Lookup.Found that wraps a KotlinJvmBinaryClass, or null, since neither lookup is typed to return
 * NotFound.
 */
package reflect.loader

import deserialization.MetadataFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import names.ClassIdentifier
import structure.JavaClassInfo

interface ClassResolver : MetadataFinder {
    
    fun lookupKotlinClass(classId: ClassIdentifier): Lookup.Found?
    
    fun lookupJavaClass(javaClass: JavaClassInfo): Lookup.Found?
    
    abstract class Lookup {
        class Found(val descriptor: KotlinJvmBinaryClass) : Lookup()
        class NotFound : Lookup()
    }
    
}
