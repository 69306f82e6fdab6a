package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

/**
 * Type constructor marker that declares the type-parameter check and substitution.
 */
interface TypeParameterMarker : TypeConstructorMarker {
    fun isTypeParameter(): Boolean

    fun substitutionResult(type: SimpleTypeMarker): SimpleTypeMarker
}
