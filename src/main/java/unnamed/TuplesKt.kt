package unnamed

/**
 * Same-package declarations win over Kotlin's default imports, so `a to b` in this package must
 * build the kotlin.Pair that mapOf, bundleOf and the rest take.
 */
public infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)

public fun <T> Pair2<T, T>.toList(): List<T> {
    return listOf(this.first, this.second)
}

/**
 * The list keeps first, second, third order.
 */
public fun <T> ProcResult<T, T, T>.toList(): List<T> {
    return listOf(this.first, this.second, this.third)
}
