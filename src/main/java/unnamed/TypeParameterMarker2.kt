/*
 * Reports whether a type is a type parameter and maps a simple type to its substitution result.
 */
package unnamed

public interface TypeParameterMarker2 {
    public abstract fun isTypeParameter(): Boolean

    public abstract fun substitutionResult(type: AbstractSimpleType): AbstractSimpleType
}
