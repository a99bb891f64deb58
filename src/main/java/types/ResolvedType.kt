package types

// kotlin-reflect's types, as reflect/loader names them (compile class path only).
typealias ResolvedType = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias SimpleResolvedType = kotlin.reflect.jvm.internal.impl.types.SimpleType
