/*
 * Defines an abstract type whose equality first compares nullability and then runs a strict
 * structural check on the unwrapped forms. Its hash is built from constructor, arguments and
 * nullability, and is cached after the first computation. Annotations are read from the attribute
 * set.
 */
package unnamed

abstract class AbstractSimpleType : TypeMarker, HasAnnotations {
    abstract val constructor: TypeConstructor2
    abstract val arguments: List<TypeProjection>
    abstract val isMarkedNullable: Boolean
    abstract val memberScope: MappingInput

    abstract val attributes: AttributeSet2
    abstract fun refine(kotlinTypeRefiner: ValueEntry): AbstractSimpleType
    abstract fun unwrap(): DelegatingSimpleType

    override val annotations: Annotations
        get() = attributes.annotations

    /**
     * Zero means "not yet computed", so a hash that really comes out as zero is recomputed on
     * every call.
     */
    private var hashCodeCache: Int = 0

    final override fun equals(other: Any?) = when {
        this === other -> true
        other !is AbstractSimpleType -> false
        else -> isMarkedNullable == other.isMarkedNullable && StrictTypeEqualityChecker.strictEqualTypes(this.unwrap(), other.unwrap())
    }

    final override fun hashCode() = if (hashCodeCache != 0) hashCodeCache else computeHashCode().apply { hashCodeCache = this }

    private fun computeHashCode(): Int {
        // Error types fall back to the identity hash, so two distinct error instances usually hash
        // apart.
        if (this.isError()) return super.hashCode()

        var result = constructor.hashCode()
        result = 31 * result + arguments.hashCode()
        result = 31 * result + if (isMarkedNullable) 1 else 0

        return result
    }
}
