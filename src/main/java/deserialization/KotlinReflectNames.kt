package deserialization

// kotlin-reflect's metadata finder, which the copies in reflect/loader extend (compile class path only).
typealias MetadataFinder = kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder
typealias FlexibleTypeFactory = kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer
