/*
 * Serial descriptor for an inline class with one element. Equality compares the serial name,
 * inline flag, type parameters and each element's name and kind, but not the serializer.
 */
package unnamed

import java.util.Arrays

internal class InlineClassDescriptor(
  name: String,
  generatedSerializer: GeneratedSerializer<*>
) : PluginGeneratedSerialDescriptor(name, generatedSerializer, 1) {
  /**
   * Always true, so equals accepts only descriptors that also mark themselves inline.
   */
  override val isInline: Boolean = true

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InlineClassDescriptor) return false
    if (serialName != other.serialName) return false
    if (!other.isInline) return false
    if (!Arrays.equals(typeParameterDescriptors, other.typeParameterDescriptors)) return false
    if (elementsCount != other.elementsCount) return false
    for (index in 0 until elementsCount) {
      if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
      if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
    }
    return true
  }

  override fun hashCode(): Int {
    return super.hashCode() * 31
  }
}
