package unnamed

/**
 * Strategy that creates flexible types.
 */
internal interface FlexibleTypeFactory {
    /**
     * Creates flexible type with lower bound [lowerBound] and upper bound [upperBound]
     * for the given [proto] and [flexibleId].
     */
    fun create(
        proto: ConfigKey2,
        flexibleId: String,
        lowerBound: AnnotatedTypeBase,
        upperBound: AnnotatedTypeBase
    ): AbstractSimpleType

    /**
     * Factory that unconditionally fails on call.
     */
    object DisabledFlexibleTypeFactory : FlexibleTypeFactory {
        /**
         * Meant for settings where flexible types must never appear. Every call throws
         * IllegalArgumentException instead of returning a type.
         */
        override fun create(
            proto: ConfigKey2,
            flexibleId: String,
            lowerBound: AnnotatedTypeBase,
            upperBound: AnnotatedTypeBase
        ): AbstractSimpleType {
            throw IllegalArgumentException("This method should not be used.")
        }
    }
}
