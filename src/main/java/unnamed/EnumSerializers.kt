/*
 * Builds kotlinx.serialization serializers for enum types. The two annotated builders make the
 * descriptor here: they walk the constants in declaration order, add one element per constant, and
 * attach that constant's annotations right after its element so each set lands on the right entry.
 * They differ only in whether class-level annotations are pushed first. The simple builder leaves
 * the descriptor to EnumSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

fun <T : Enum<T>> createAnnotatedEnumSerializer(
  serialName: String,
  values: Array<T>,
  names: Array<String?>,
  entryAnnotations: Array<Array<Annotation>?>,
  classAnnotations: Array<Annotation>?
): KSerializer<T> {
  val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
  classAnnotations?.forEach { descriptor.pushClassAnnotation(it) }
  values.forEachIndexed { i, v ->
    // Fall back to the constant's own name when no serial name is given
    val elementName = names.getOrNull(i) ?: v.name
    descriptor.addElement(elementName)
    // A missing or null entry, or an annotations array shorter than values, leaves that constant
    // with no annotations.
    entryAnnotations.getOrNull(i)?.forEach { descriptor.pushAnnotation(it) }
  }
  return EnumSerializer(serialName, values, descriptor)
}

fun <T : Enum<T>> createMarkedEnumSerializer(
  serialName: String,
  values: Array<T>,
  names: Array<String?>,
  annotations: Array<Array<Annotation>?>
): KSerializer<T> {
  val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
  values.forEachIndexed { i, v ->
    // Fall back to the constant's own name when no serial name is given
    val elementName = names.getOrNull(i) ?: v.name
    descriptor.addElement(elementName)
    annotations.getOrNull(i)?.forEach { descriptor.pushAnnotation(it) }
  }
  return EnumSerializer(serialName, values, descriptor)
}

/**
 * No serial-name overrides or annotations are applied here.
 */
fun <T : Enum<T>> createSimpleEnumSerializer(serialName: String, values: Array<T>): KSerializer<T> {
  return EnumSerializer(serialName, values)
}
