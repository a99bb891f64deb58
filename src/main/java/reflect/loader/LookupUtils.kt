package reflect.loader

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as h_2
import names.ClassIdentifier

/**
 * Null when the lookup finds nothing; otherwise the Found descriptor.
 */
fun ClassResolver.findKotlinClass(classId: ClassIdentifier): h_2? {
    return lookupKotlinClass(classId)?.descriptor
}
