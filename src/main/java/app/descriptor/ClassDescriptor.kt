package app.descriptor

// kotlin-reflect's class descriptor (compile class path only).
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
