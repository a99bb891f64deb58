package app.types.captured

// kotlin-reflect's captured type constructor (compile class path only).
typealias CapturedTypeConstructor = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
