/*
 * Unwraps the result of lookupKotlinClass to its descriptor, giving null when the lookup returns
 * null.
 */
package reflect.loader

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import names.ClassIdentifier

fun ClassResolver.findKotlinClass(classId: ClassIdentifier): KotlinJvmBinaryClass? {
    return lookupKotlinClass(classId)?.descriptor
}
