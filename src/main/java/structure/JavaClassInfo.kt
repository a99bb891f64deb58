package structure

// kotlin-reflect's model of a Java class (compile class path only).
typealias JavaClassInfo = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
