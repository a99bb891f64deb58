/*
 * Bundles an extension registry with the protobuf extension descriptors for extra data attached to
 * Kotlin metadata messages: packages, classes, constructors, functions, properties, enum entries,
 * value parameters, types and type parameters. Each descriptor is typed by the message it extends
 * and the value it yields, so a lookup on, say, a Function message can only return a list of
 * annotations.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * packageFqName is a plain constructor parameter, not a property, so it can't be read after
 * construction. Property annotations come as three separate descriptors, for the property itself,
 * its backing field and its delegate field, all extending the Property message. compileTimeValues
 * yields one argument value rather than a list.
 */
internal open class MetadataExtensions(
    val extensionRegistry: ExtensionRegistryLite,
    packageFqName: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Int>,
    val constructorAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>,
    val classAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>>,
    val functionAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>>,
    val propertyAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val backingFieldAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val delegateFieldAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val enumEntryAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>>,
    val compileTimeValues: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>,
    val parameterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>>,
    val typeAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>>,
    val typeParameterAnnotations: GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>>,
)
