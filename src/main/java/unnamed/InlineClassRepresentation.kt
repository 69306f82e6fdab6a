/*
 * Describes an inline class by the name and type of its single underlying property; a name lookup
 * matches only that property, and toString prints both values.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class InlineClassRepresentation<Type : LoggingExtension>(
    val underlyingPropertyName: Name,
    val underlyingType: Type
) : InlineClassRepresentation2<Type>() {
    override fun containsPropertyWithName(name: Name): Boolean {
        return underlyingPropertyName == name
    }

    override fun toString(): String =
        "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
}
