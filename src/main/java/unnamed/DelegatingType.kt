package unnamed

/**
 * A flexible type: a range between [lowerBound] and [upperBound]. [delegate] is the bound the
 * type's own members are read from.
 */
abstract class DelegatingType(val lowerBound: AnnotatedTypeBase, val upperBound: AnnotatedTypeBase) : DelegatingSimpleType() {
    abstract val delegate: AnnotatedTypeBase

    override fun toString(): String = "($lowerBound..$upperBound)"
}
