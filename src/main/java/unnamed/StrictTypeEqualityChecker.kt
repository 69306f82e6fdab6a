package unnamed

object StrictTypeEqualityChecker {

    /**
     * Always uses TypeSystemContext as the context for the strict comparison.
     */
    fun strictEqualTypes(a: SimpleType, b: SimpleType): Boolean =
        TypeEqualityChecker.strictEqualTypes(TypeSystemContext, a, b)

}
