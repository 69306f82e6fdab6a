/*
 * Describes a value class by its underlying property names and types. Name lookups go through a
 * map built once at construction.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class MultiFieldValueClassRepresentation<Type : LoggingExtension> (
    underlyingPropertyNamesToTypes: List<Pair<Name, Type>>
    ) : InlineClassRepresentation2<Type>() {

    val underlyingPropertyNamesToTypes: List<Pair<Name, Type>> = underlyingPropertyNamesToTypes

    /**
     * toMap keeps the last type for a repeated name, while the list above still keeps both pairs.
     */
    private val propertyNameToTypeMap: Map<Name, Type> = underlyingPropertyNamesToTypes.toMap()

    override fun containsPropertyWithName(name: Name): Boolean = propertyNameToTypeMap.containsKey(name)

    override fun toString(): String = "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingPropertyNamesToTypes)"

}
