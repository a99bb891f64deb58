package names

// kotlin-reflect's class id (compile class path only).
typealias ClassIdentifier = kotlin.reflect.jvm.internal.impl.name.ClassId
