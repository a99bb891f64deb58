package errors

// kotlin-reflect's error types (compile class path only).
typealias ErrorTypeFactory = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
