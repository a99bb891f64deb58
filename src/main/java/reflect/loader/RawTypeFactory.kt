/*
 * Picks the type built for a flexible type entry from its id and its proto: any id other than
 * kotlin.jvm.PlatformType gives an error type, and platform types become either raw or ordinary
 * flexible types.
 */
package reflect.loader

import deserialization.FlexibleTypeFactory
import errors.ErrorTypeFactory
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import types.ResolvedType
import types.SimpleResolvedType

object RawTypeFactory : FlexibleTypeFactory {

    override fun create(proto: ProtoBuf.Type, flexibleId: String, lowerBound: SimpleResolvedType, upperBound: SimpleResolvedType): ResolvedType {
        return if (flexibleId != "kotlin.jvm.PlatformType") {
            // The error type records the unrecognised id and both bounds as text.
            ErrorTypeFactory.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString())

        } else if (proto.hasExtension(JvmProtoBuf.isRaw)) {
            RawTypeImpl(lowerBound, upperBound)
        } else {
            KotlinTypeFactory.flexibleType(lowerBound, upperBound)
        }
    }
}
