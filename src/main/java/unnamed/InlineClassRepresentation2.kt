/*
 * Models a value-class representation with either one underlying property or several named ones.
 * mapUnderlyingType rebuilds the same form with each underlying type transformed and every
 * property name kept.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

internal sealed class InlineClassRepresentation2<Type : TypeMarker> {
    abstract fun containsPropertyWithName(name: Name): Boolean

    fun <Other : SimpleTypeMarker> mapUnderlyingType(transform: (Type) -> Other): InlineClassRepresentation2<Other> = when (this) {
        is InlineClassRepresentation -> InlineClassRepresentation(underlyingPropertyName, transform(underlyingType))
        is MultiFieldValueClassRepresentation -> {
            // Maps pair by pair in the same order, so each name stays matched to its transformed
            // type.
            MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes.map { (name, type) ->
                name to transform(type)
            })
        }
    }
}
