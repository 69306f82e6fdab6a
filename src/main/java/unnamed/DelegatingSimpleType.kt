/*
 * An abstract simple type whose unwrap returns itself, and whose nullability, attribute and
 * refinement operations must each return this same kind.
 */
package unnamed

abstract class DelegatingSimpleType : AbstractSimpleType() {
    final override fun unwrap(): DelegatingSimpleType = this

    abstract fun makeNullableAsSpecified(nullable: Boolean): DelegatingSimpleType

    abstract fun replaceAttributes(newAttributes: AttributeSet2): DelegatingSimpleType

    abstract override fun refine(kotlinTypeRefiner: ValueEntry): DelegatingSimpleType
}
