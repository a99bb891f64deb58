/*
 * Models JVM types as a primitive, an object given by its internal name, or an array given by its
 * element type; toString delegates to JvmTypeFormatter.
 */
package reflect.loader

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

abstract class JvmType {
    /**
     * PrimitiveType does not override equals, so two separately built instances of one kind
     * compare unequal; these shared instances avoid that.
     */
    companion object {
        val booleanType = PrimitiveType(JvmPrimitiveType.BOOLEAN)
        val charType = PrimitiveType(JvmPrimitiveType.CHAR)
        val byteType = PrimitiveType(JvmPrimitiveType.BYTE)
        val shortType = PrimitiveType(JvmPrimitiveType.SHORT)
        val intType = PrimitiveType(JvmPrimitiveType.INT)
        val floatType = PrimitiveType(JvmPrimitiveType.FLOAT)
        val longType = PrimitiveType(JvmPrimitiveType.LONG)
        val doubleType = PrimitiveType(JvmPrimitiveType.DOUBLE)
    }
    
    class PrimitiveType(val primitive: JvmPrimitiveType) : JvmType()
    class ObjectType(val internalName: String) : JvmType()
    /**
     * Nesting gives multi-dimensional arrays, e.g. ArrayType(ArrayType(intType)) stands for
     * int[][].
     */
    class ArrayType(val elementType: JvmType) : JvmType()
    
    override fun toString(): String {
        return JvmTypeFormatter.format(this)
    }
}
