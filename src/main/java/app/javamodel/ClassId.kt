package app.javamodel

// The Java class model that kotlin-reflect's class resolvers take (compile class path only).
typealias ClassId = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
