package app.types

// The type-system classes that app/types copies from kotlin-reflect (on the compile class path only).
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
typealias TypeProjectionImpl = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
