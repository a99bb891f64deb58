package reflect.loader

/** Writes a [JvmType] as a JVM descriptor: "I", "Ljava/lang/String;", "[J". */
object JvmTypeFormatter {
    fun format(type: JvmType): String = when (type) {
        is JvmType.PrimitiveType -> type.primitive.desc
        is JvmType.ObjectType -> "L" + type.internalName + ";"
        is JvmType.ArrayType -> "[" + format(type.elementType)
        else -> error("unknown JvmType $type")
    }
}
