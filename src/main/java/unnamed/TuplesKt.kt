package unnamed

/**
 * Same-package declarations win over Kotlin's default imports, so `a to b` in this package builds
 * a Pair2, not a kotlin.Pair.
 */
public infix fun <A, B> A.to(that: B): Pair2<A, B> = Pair2(this, that)

public fun <T> Pair2<T, T>.toList(): List<T> {
    return listOf(this.first, this.second)
}

/**
 * The list keeps first, second, third order.
 */
public fun <T> ProcResult<T, T, T>.toList(): List<T> {
    return listOf(this.first, this.second, this.third)
}
