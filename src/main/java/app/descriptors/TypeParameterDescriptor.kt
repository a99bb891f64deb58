package app.descriptors

// kotlin-reflect's type parameter descriptor (compile class path only).
typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
