package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * Type constructor marker that declares the type-parameter check and substitution again.
 */
interface TypeParameterMarker : TypeConstructorMarker {
    override fun isTypeParameter(): Boolean

    override fun substitutionResult(type: SimpleTypeMarker): SimpleTypeMarker
}
