package unnamed

/**
 * Provides a [ValueWrapper3] for given [field] in the context of
 * a [ProductItem].
 */
fun interface InitializerConstantProvider {
    /**
     * Returns null when no constant applies to the field, so callers must handle that case.
     */
    fun getInitializerConstant(field: JavaField, descriptor: ProductItem): ValueWrapper3<*>?

    /**
     * An instance of [InitializerConstantProvider] that always
     * returns `null`.
     */
    object NullInitializerConstantProvider : InitializerConstantProvider {
        override fun getInitializerConstant(field: JavaField, descriptor: ProductItem): ValueWrapper3<*>? {
            return null
        }
    }
}
