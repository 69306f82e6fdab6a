/*
 * Represents a generic array type by its element type. It equals any GenericArrayType with an
 * equal component type and hashes to match, and its name appends "[]" to the element's formatted
 * name.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/**
 * Implementation of [GenericArrayType].
 */
internal class GenericArrayTypeImpl(val elementType: Type) :
  GenericArrayType,
  NamedType {

  override fun getGenericComponentType(): Type {
    return elementType
  }

  override fun equals(other: Any?): Boolean {
    return other is GenericArrayType && genericComponentType == other.genericComponentType
  }

  override fun getTypeName(): String {
    return TypeNames.typeToString(elementType) + "[]"
  }

  override fun hashCode(): Int {
    return genericComponentType.hashCode()
  }

  override fun toString(): String {
    return typeName
  }

}
