package metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.d_2

/**
 * packageFqName is a bare constructor parameter, so instances do not keep it. Three extensions are
 * keyed on ProtoBuf.Property, for the property, its backing field and its delegate field.
 * compileTimeValues holds one Value, not a list.
 */
internal open class MetadataExtensions(
    val extensionRegistry: d_2,
    packageFqName: GeneratedMessageLite.e_2<ProtoBuf.Package, Int>,
    val constructorAnnotations: GeneratedMessageLite.e_2<ProtoBuf.Constructor, List<ProtoBuf.Annotation>>,
    val classAnnotations: GeneratedMessageLite.e_2<ProtoBuf.Class, List<ProtoBuf.Annotation>>,
    val functionAnnotations: GeneratedMessageLite.e_2<ProtoBuf.Function, List<ProtoBuf.Annotation>>,
    val propertyAnnotations: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val backingFieldAnnotations: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val delegateFieldAnnotations: GeneratedMessageLite.e_2<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val enumEntryAnnotations: GeneratedMessageLite.e_2<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>>,
    val compileTimeValues: GeneratedMessageLite.e_2<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>,
    val parameterAnnotations: GeneratedMessageLite.e_2<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>>,
    val typeAnnotations: GeneratedMessageLite.e_2<ProtoBuf.Type, List<ProtoBuf.Annotation>>,
    val typeParameterAnnotations: GeneratedMessageLite.e_2<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>>,
)
