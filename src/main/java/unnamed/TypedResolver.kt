package unnamed

/**
 * Resolves a T for a class reference and optional type arguments, wrapped in a Result.
 */
interface TypedResolver<T> {
    operator fun get(key: ClassRef<Any>, types: List<KotlinTypeModel> = emptyList()): Result<T>
}
